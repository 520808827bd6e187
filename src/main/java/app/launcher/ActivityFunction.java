package app.launcher;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * An activity's view-model producers (the `by viewModels()` lambdas): kind 0 gives its default
 * ViewModelProvider factory, kind 1 its ViewModelStore.
 */
public final class ActivityFunction extends Lambda implements Function0 {
    public final ComponentActivity activity;
    public final int kind;

    public ActivityFunction(ComponentActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            return this.activity.getDefaultViewModelProviderFactory();
        }
        return this.activity.getViewModelStore();
    }
}
