package app.launcher;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The home FAB toggle's step (ErrorDialogTask kind 7, kind 3 here): applies the settings' colours to the button
 * (HomeScreenViewModel.apply); a null or non-colour value leaves the button as it is.
 */
public final class ToggleRunnable implements Runnable {
    public final FloatingActionButton fab;
    public final Object value;
    public final HomeScreenViewModel viewModel;
    public final int kind;

    public ToggleRunnable(FloatingActionButton fab, Object value, HomeScreenViewModel viewModel, int kind) {
        this.fab = fab;
        this.value = value;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    public final void execute() {
        if (this.value instanceof ColorAttrs) {
            this.viewModel.apply(this.fab, (ColorAttrs) this.value);
        }
    }

    @Override
    public final void run() {
        execute();
    }
}
