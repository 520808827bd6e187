package app.launcher;

import androidx.core.widget.ContentLoadingProgressBar;

/**
 * A progress bar step posted to the bar's thread: kind 2 shows the bar (before the wallpaper is applied), kind 3 hides it.
 */
public final class ProgressBarTask implements Runnable {
    public final ContentLoadingProgressBar progressBar;
    public final int kind;

    public ProgressBarTask(ContentLoadingProgressBar progressBar, int kind) {
        this.progressBar = progressBar;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            progressBar.show();
        } else {
            progressBar.hide();
        }
    }
}
