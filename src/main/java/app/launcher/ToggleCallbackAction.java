package app.launcher;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The home FAB toggle's hide callback (ErrorDialogTask kind 7): once the button has hidden, the toggle runs and the
 * button shows again while the activity is alive and the view model still holds settings.
 */
public final class ToggleCallbackAction extends FloatingActionButton.OnVisibilityChangedListener {
    public final FragmentActivity activity;
    public final HomeScreenViewModel viewModel;
    public final ToggleRunnable runnable;

    public ToggleCallbackAction(FragmentActivity activity, HomeScreenViewModel viewModel, ToggleRunnable runnable) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.runnable = runnable;
    }

    @Override
    public final void onHidden(FloatingActionButton fab) {
        this.runnable.execute();
        if (!this.activity.isFinishing() && this.viewModel.liveData.getValue() != null) {
            fab.show();
        }
    }
}
