/*
 * Fills a bottom sheet that reports a failed or unfinished purchase, using the exception stored on
 * the purchase's result. onContentReady picks the title from the purchase state and builds the
 * body text. One error type gets a clock message with a tappable link, and every other type gets
 * the contact-developer text followed by the exception details. An unfinished purchase also gets a
 * refund note. The handler then shows the retry and contact buttons and wires their click
 * listeners to this sheet, with the exception passed to the contact handler.
 */
package app.launcher;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.util.exception.PvException;

public final class PurchaseFailedViewHolder extends SimpleSheet {
   public final UserPrefs contactListener;
   public final LockScreenDefaults fallbackText;
   public final AccountItem purchase;
   public final ProStore retryListener;


   public PurchaseFailedViewHolder(PurchaseHost host, AccountItem purchase, ProScope params, UserPrefs contactListener, ProStore retryListener, LockScreenDefaults fallbackText) {
      super(host, params, 0, 0, null, null, false, 252);
      this.purchase = purchase;
      this.contactListener = contactListener;
      this.retryListener = retryListener;
      this.fallbackText = fallbackText;
   }

   @Override
   public final void onContentReady() {
      // The whole sheet is driven by this one exception, so the purchase result must already hold
      // it before content is shown.
      PvException exception = this.purchase.result.exception;
      boolean notCompleted;
      if(!exception.purchaseState.isCompleted()) {
         notCompleted = true;
      } else {
         notCompleted = false;
      }

      // Only the clock-settings message carries a clickable link
      boolean linkified = true;
      SpannableStringBuilder builder;
      label63: {
         int titleRes;
         if(notCompleted) {
            titleRes = R.string.purchase_not_completed;
         } else {
            titleRes = R.string.purchase_failed;
         }

         builder = new SpannableStringBuilder();
         // Error type 2 is the only case that gets the time message and the tappable
         // clock-settings text; all others fall through to the detailed report.
         if(exception.errorType == 2) {
            builder.append(getHost().getString(R.string.purchase_failed_time));
            builder.append(' ');
            // The click span wraps this callback, so tapping only the appended clock-settings text
            // runs it, not the rest of the message.
            IndexedCallback openClockSettings = new IndexedCallback(24, this);
            builder.append(getHost().getResources().getText(R.string.analytics_request_open_clock_settings), new CallbackClickSpan(openClockSettings), 0);
         } else {
            CharSequence details;
            SpannableString spannable;
            label51: {
               builder.append(getHost().getString(R.string.purchase_failed_unknown));
               builder.append(' ');
               builder.append(getHost().getString(R.string.purchase_failed_contact_developer));
               builder.append('\n');
               builder.append('\n');
               StringBuilder detailsBuilder = new StringBuilder();
               details = detailsBuilder;
               // The exception's details are written into the plain StringBuilder; they become a
               // span only when the monospace flag below is on.
               ErrorLogger.appendDetails(exception, detailsBuilder);
               boolean monospace;
               if(FeatureFlags.monospaceDetails) {
                  monospace = true;
               } else {
                  monospace = false;
               }

               if(!monospace) {
                  break label51;
               }

               spannable = SpannableString.valueOf(details);
               details = spannable;
               TextRange range = new TextRange(0, spannable.length());
               // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE, and the range covers the whole details text,
               // so every character of the report is drawn monospaced.
               spannable.setSpan(SpanFactory.typefaceSpan(Typeface.MONOSPACE), range.getStart(), range.getEnd(), 17);
            }

            builder.append(details);
            // Clearing this sends the text down the plain setText path, since there is no link to
            // handle.
            linkified = false;
         }

         // This runs after either branch, so an unfinished purchase always ends with the refund
         // note, whatever the error type.
         if(notCompleted) {
            builder.append("\n\n");
            builder.append(getHost().getString(R.string.purchase_not_completed_refund));
         }

         TextView textView = this.headerView;
         // 0 is View.VISIBLE; the header and content views must be made visible here.
         textView.setVisibility(0);
         textView.setText(getHost().getString(titleRes));
         textView = this.contentView;
         textView.setVisibility(0);
         if(!linkified) {
            textView.setText(builder);
            break label63;
         }

         // Without LinkMovementMethod the TextView does not pass taps to the click span, so the
         // clock-settings link would do nothing.
         textView.setMovementMethod(LinkMovementMethod.getInstance());
         textView.setText(builder, TextView.BufferType.SPANNABLE);
      }

      TextView retryButton = this.primaryButton;
      retryButton.setVisibility(0);
      retryButton.setText(getHost().getText(R.string.purchase_failed_button_retry));
      TextView contactButton = this.secondaryButton;
      contactButton.setVisibility(0);
      contactButton.setText(getHost().getText(R.string.purchase_failed_button_contact));
      retryButton.setOnClickListener(new IndexedClickListener(8, this));
      // The contact handler gets the exception itself, so it can reach the same details shown in
      // the sheet.
      contactButton.setOnClickListener(new ClickHandler(this, 8, exception));
   }
}
