package app.launcher;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * An activity's view-model producers (the `by viewModel()` lambdas): kind 0 gives a ViewModelProvider
 * factory that takes the view model from the registry (as Koin's does), kind 1 the activity's ViewModelStore.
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
            return new ViewModelProvider.Factory() {
                @Override
                public <T extends ViewModel> T create(Class<T> modelClass) {
                    return (T) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(modelClass), null);
                }
            };
        }
        return this.activity.getViewModelStore();
    }
}
