package app.launcher;

public final class ProfileRouteFactory extends NumberedBase implements BinaryFunction {
    public static final ProfileRouteFactory INSTANCE = new ProfileRouteFactory();

    public ProfileRouteFactory() {
        // The 2 passed to the base is the argument count of invoke.
        super(2);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ServiceScope scope = (ServiceScope) p0;
        ParameterValues parameterValues = (ParameterValues) p1;
        // The parameters are not used; the route is built from the scope's ProStore only.
        return new ProfileRoute((ProStore) scope.get(null, ClassKey.of(ProStore.class), null));
    }
}
