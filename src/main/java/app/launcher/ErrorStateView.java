/*
 * Shows a message sheet that cannot be dismissed and displays one of two purchase-related errors,
 * chosen by the variant given at construction.
 */
package app.launcher;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

public final class ErrorStateView extends StateMessageSheet {
   /**
    * Selects the message in updateViews; only 0 is treated specially.
    */
   public final int variant;

   @Override
   public final boolean isDismissible() {
      return false;
   }

   public ErrorStateView(PurchaseHost context, PurchaseDetails callback, PurchaseRepository options, int variant) {
      super(context, callback, options);
      this.variant = variant;
   }

      @Override
      public final void updateViews() {
         final int kind = this.variant;
         final TextView statusView = this.messageView;
         // Variant 0 reports missing Play services and adds a visible learn-more button wired to
         // ClickDispatcher action 6; every other variant shows only the price-loading error.
         switch (kind) {
             case 0 -> {
                 super.updateViews();
                 statusView.setVisibility(View.VISIBLE);
                 statusView.setText(R.string.error_no_play_services);
                 TextView actionButton = this.actionView;
                 actionButton.setVisibility(View.VISIBLE);
                 actionButton.setText(this.context.getString(R.string.button_learn_more));
                 actionButton.setOnClickListener(new ClickDispatcher(6, this));
             }
             default -> {
                 super.updateViews();
                 statusView.setVisibility(View.VISIBLE);
                 statusView.setText(R.string.purchase_error_loading_prices);
             }
         }
      }
}
