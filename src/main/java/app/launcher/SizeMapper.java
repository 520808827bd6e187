package app.launcher;

public final class SizeMapper extends NumberedBase implements Function2 {
    public static final SizeMapper INSTANCE = new SizeMapper();

    public SizeMapper() {
        super(2);
    }

    /**
     * The parameters holder is unused; only the tracker is resolved from the scope.
     */
    @Override
    public final Object combine(Object scope, Object params) {
        DependencyScope dependencyScope = (DependencyScope) scope;
        ParametersHolder parameters = (ParametersHolder) params;
        // Resolves with no qualifier or parameters, so it gets the default tracker binding.
        return new app.launcher.TrackerHolder((AnalyticsTracker) dependencyScope.resolve(null, ClassKey.of(AnalyticsTracker.class), null));
    }
}
