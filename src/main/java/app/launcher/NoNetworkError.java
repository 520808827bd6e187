package app.launcher;

import dralalio.launcher.R;

public final class NoNetworkError extends SimpleSheet {
   public NoNetworkError(SheetHost context, SheetController controller, LocationCache locationCache) {
      super(
         context,
         controller,
         R.string.error_no_network_v2,
         R.string.error_no_network_description,
         null,
         BuildFlags.ACTIONS_ENABLED
            ? new SheetButton(R.string.error_no_network_button, new OnboardingViewLambda(19, locationCache))
            : null,
         true,
         48
      );
   }

   public NoNetworkError(SheetHost context, SheetController controller, IconPackPicker iconPackPicker) {
      super(
         context,
         controller,
         R.string.account_force_sign_out_error_title,
         R.string.account_force_sign_out_error_message,
         null,
         new SheetButton(R.string.account_force_sign_out_button, new OnboardingViewLambda(20, iconPackPicker)),
         false,
         176
      );
   }
}
