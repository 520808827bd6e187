/*
 * Decides whether a preference change goes through by checking the screen's settings. When they
 * are enabled, the wrapped callback's boolean result is returned. Otherwise a keep-disabled dialog
 * is shown on the screen's overlay and false is returned.
 */
package app.launcher;

public final class ConditionalSend implements PreferenceChangeListener {

    public final BaseScreen context;
    public final int attemptCount;
    public final int jobId;
    public final Function1 callback;

    public ConditionalSend(BaseScreen fragment, int attemptCount, int jobId, Function1 callback) {
        this.context = fragment;
        this.attemptCount = attemptCount;
        this.jobId = jobId;
        this.callback = callback;
    }

    @Override
    public final boolean onPreferenceChange(boolean sending) {

        if (context.settings.isEnabled()) {

            return (boolean) callback.transform(sending);
        } else {

            // The callback is not invoked on this path. The dialog gets the same screen, attempt
            // count and job id that this listener was built with.
            KeepDisabledAction keepDisabledAction = new KeepDisabledAction(context, attemptCount, jobId, 1);
            DialogController.showDialog(context.overlayPresenter, keepDisabledAction);
            return false;
        }
    }
}
