/*
 * ClassRegistry that supports no class, so create is never expected to run and throws.
 */
package app.launcher;

public final class NoOpFactory implements ClassRegistry {
    @Override
    public final boolean supports(Class cls) {
        return false;
    }

    @Override
    public final Binding create(Class cls) {
        throw new IllegalStateException("This should never be called.");
    }
}
