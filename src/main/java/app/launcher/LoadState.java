package app.launcher;

import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * A loading screen's state (LayoutChangeListener kind 2): its progress bars, the progress they
 * show, and whether the first layout has happened ({@code loaded}); after that layout the bars are
 * brought up to date with {@link #updateProgresses}.
 */
public class LoadState {
    public final List<ProgressBar> progressBars = new ArrayList<>();
    public int progress;
    public boolean loaded;

    /** Shows the state's progress on each of its bars. */
    public static void updateProgresses(LoadState state) {
        for (ProgressBar bar : state.progressBars) {
            bar.setProgress(state.progress);
        }
    }
}
