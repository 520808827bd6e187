/*
 * Merges several analytics-preference callbacks into one Function1; the kind passed to the
 * constructor picks which branch invoke runs on its argument. Kinds 0 and 1 fill a sheet or dialog
 * builder with analytics and error-report controls, reading current values from a ConsentState
 * target. Kind 5 stores a Boolean opt-in. Kinds 2, 3, 4 and any other value pass a View to
 * handleView, which records the wellbeing opt-in, logs a dismissal, requests usage reports or
 * opens a help page. Every branch returns Unit.INSTANCE.
 */
package app.launcher;

import android.view.View;

import b.CallbackFunction;

import kotlin.Unit;

import dralalio.launcher.R;

public final class AnalyticsPrefsAction extends NumberedBase implements Function1 {
    /**
     * Its type must match kind: ConsentState for kinds 0 to 5, SheetBuilder for any other value,
     * or the cast at use throws ClassCastException.
     */
    public final Object target;
    // Selects which of the merged actions this instance performs.
    public final int kind;

    @Override
    public final Object invoke(Object p0) {
        Unit coroutineSingletons2 = Unit.INSTANCE;
        int i = this.kind;
        Object object = this.target;
        switch (i) {
            case 0:
                SheetBuilder analyticsDialogSetup = (SheetBuilder) p0;
                analyticsDialogSetup.setTitle(analyticsDialogSetup.getString(R.string.analytics));
                CharSequence string = analyticsDialogSetup.getString(R.string.share_error_and_usage_reports);
                ConsentState analyticsPrefsFragment = (ConsentState) object;
                boolean z = analyticsPrefsFragment.settings.isAnalyticsEnabled();
                // Both toggle rows open on the currently stored state, so the sheet shows the live
                // setting each time it is built.
                DialogController.showEditDialog(analyticsDialogSetup, "dralalio.launcher.key.ANALYTICS", string, null, analyticsDialogSetup.createIndexedTile(R.drawable.ic_analytics), new ConsentAction(analyticsPrefsFragment, 0), z, false, 68);
                boolean isOptedIn = analyticsPrefsFragment.uploadState.isOptedIn();
                // Uses the same key string that case 5 and handleView case 2 write into the
                // upload-state preferences; its starting value comes from uploadState.isOptedIn().
                DialogController.showEditDialog(analyticsDialogSetup, "dralalio.launcher.key.ADVANCED_USAGE_ANALYTICS_ENABLED", analyticsDialogSetup.getString(R.string.digital_wellbeing_initiative), null, analyticsDialogSetup.createIndexedTile(R.drawable.ic_lotus), new ConsentAction(analyticsPrefsFragment, 1), isOptedIn, false, 68);
                return coroutineSingletons2;
            case 1:
                DialogBuilder errorReportingDialogSetup = (DialogBuilder) p0;
                errorReportingDialogSetup.setTitle(errorReportingDialogSetup.getString(R.string.share_error_and_usage_reports));
                errorReportingDialogSetup.addTextWithIcon(errorReportingDialogSetup.getString(R.string.share_error_and_usage_reports_summary), "https://help.vendor.example/article/109-privacy-policy-summary");
                ConsentState analyticsPrefsFragment2 = (ConsentState) object;
                // The enable and disable buttons open on the current analytics setting; the choice
                // goes to AnalyticsOptInTask.
                errorReportingDialogSetup.addEnableDisableButtons(analyticsPrefsFragment2.settings.isAnalyticsEnabled(), null, new AnalyticsOptInTask(analyticsPrefsFragment2, null));
                return coroutineSingletons2;
            case 2:
                handleView((View) p0);
                return coroutineSingletons2;
            case 3:
                handleView((View) p0);
                return coroutineSingletons2;
            case 4:
                handleView((View) p0);
                return coroutineSingletons2;
            case 5:
                // The argument must be a non-null Boolean; null fails on unboxing before anything
                // is stored.
                boolean booleanValue = ((Boolean) p0).booleanValue();
                PrefUtils.putBoolean(((ConsentState) object).uploadState.preferences, "dralalio.launcher.key.ADVANCED_USAGE_ANALYTICS_ENABLED", booleanValue);
                return coroutineSingletons2;
            default:
                handleView((View) p0);
                return coroutineSingletons2;
        }
    }

    /**
     * The View argument is never read; only kind and target decide what happens.
     */
    public final void handleView(View it) {
        int i = this.kind;
        Object object = this.target;
        switch (i) {
            case 2:
                ConsentState eliminationCallback = (ConsentState) object;
                // Accepting stores true under the advanced-usage key, then sets the same flag that
                // a dismissal in case 3 sets.
                PrefUtils.putBoolean(eliminationCallback.uploadState.preferences, "dralalio.launcher.key.ADVANCED_USAGE_ANALYTICS_ENABLED", true);
                eliminationCallback.flags.setFlag(true, 2048L);
                break;
            case 3:
                ConsentState eliminationCallback2 = (ConsentState) object;
                // Dismissing stores no opt-in, only logs an analytics event, before setting the
                // same flag as case 2.
                CursorUtil.logEvent(eliminationCallback2.settings, "wellbeing_analytics_opt_in_dismissed");
                eliminationCallback2.flags.setFlag(true, 2048L);
                break;
            case 4:
                final UploadState requestReportCallback = ((ConsentState) object).uploadState;
                CursorUtil.logEvent(requestReportCallback.consentManager, "usage_reports_requested");
                // The upload state goes into the callback so the dialog can act on it once shown.
                CallbackFunction action = new CallbackFunction(14, requestReportCallback);
                DialogController.showDialog(((ConsentState) object).dialogManager, action);
                break;
            default:
                // Only reached when the target is a SheetBuilder; its context launches the custom
                // tab.
                BrowserHelper.openCustomTab(((SheetBuilder) object).context, "https://help.vendor.example/article/120-digital-wellbeing-initiative");
                break;
        }
    }

    /**
     * Kind and target are fixed here, so one instance always runs the same branch.
     */
    public AnalyticsPrefsAction(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }
}
