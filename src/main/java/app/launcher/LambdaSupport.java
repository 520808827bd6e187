package app.launcher;

/** What an R8-merged lambda does with an argument none of its kinds takes (HomeActivityAction's default). */
public final class LambdaSupport {
    private LambdaSupport() {
    }

    public static void unsupported(Object argument) {
        throw new IllegalArgumentException("No action for " + argument);
    }
}
