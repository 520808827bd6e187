package app.launcher;

public final class ViewModelFactory2 extends NumberedBase implements BinaryFunction {
    public static final ViewModelFactory2 INSTANCE = new ViewModelFactory2();

    public ViewModelFactory2() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object parameters) {
        DependencyScope scope = (DependencyScope) obj;
        // The three stores are looked up on every call, so each call builds a fresh TrioHolder.
        // The parameters are ignored.
        return new TrioHolder((AnalyticsStore) scope.get(null, ClassKey.of(AnalyticsStore.class), null), (SettingsStore3) scope.get(null, ClassKey.of(SettingsStore3.class), null), (TutorialStore) scope.get(null, ClassKey.of(TutorialStore.class), null));
    }
}
