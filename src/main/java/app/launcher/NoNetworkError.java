/*
 * Configures a SimpleSheet in two ways, each fixing the title and message string resources, an
 * optional action, a boolean and an integer setting. Each action pairs a button label with an
 * OnboardingViewLambda whose first argument selects its behaviour.
 */
package app.launcher;

import dralalio.launcher.R;

public final class NoNetworkError extends SimpleSheet {
   /**
    * Shows the no-network text; the retry action exists only when BuildFlags.ACTIONS_ENABLED is
    * true, otherwise the sheet gets no action and passes null.
    */
   public NoNetworkError(PurchaseHost context, ProScope controller, LocationCache locationCache) {
      super(
         context,
         controller,
         R.string.error_no_network_v2,
         R.string.error_no_network_description,
         null,
         BuildFlags.ACTIONS_ENABLED
            ? new SheetAction(R.string.error_no_network_button, new OnboardingViewLambda(19, locationCache))
            : null,
         true,
         48
      );
   }

   /**
    * Shows the forced sign-out text and always supplies an action, built with selector 20 over the
    * icon pack picker.
    */
   public NoNetworkError(PurchaseHost context, ProScope controller, IconPackPicker iconPackPicker) {
      super(
         context,
         controller,
         R.string.account_force_sign_out_error_title,
         R.string.account_force_sign_out_error_message,
         null,
         new SheetAction(R.string.account_force_sign_out_button, new OnboardingViewLambda(20, iconPackPicker)),
         false,
         176
      );
   }
}
