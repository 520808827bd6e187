/*
 * Stateless two-argument function that builds a TrioHolder from three dependencies, each looked up
 * by class key in the scope passed as the first argument. The second argument is ignored.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;

public final class ViewModelFactory2 extends NumberedBase implements Function2 {
    public static final ViewModelFactory2 INSTANCE = new ViewModelFactory2();

    public ViewModelFactory2() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object parameters) {
        Scope3 scope = (Scope3) obj;
        // The dependencies are passed to TrioHolder in the order PrimaryState, SettingsStore3,
        // ExtraState.
        return new TrioHolder((PrimaryState) scope.get(null, ClassKey.of(PrimaryState.class), null), (SettingsStore3) scope.get(null, ClassKey.of(SettingsStore3.class), null), (ExtraState) scope.get(null, ClassKey.of(ExtraState.class), null));
    }
}
