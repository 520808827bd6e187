/*
 * Holds a TrueResult that asSuccess returns unchanged, while isSuccess always reports false;
 * toString falls back to the default Object text.
 */
package app.launcher;

public final class DelegatingHolder implements ResultHolder {
    public final TrueResult delegate;

    public DelegatingHolder(TrueResult trueResult) {
        this.delegate = trueResult;
    }

    @Override
    public final boolean isSuccess() {
        return false;
    }

    @Override
    public final TrueResult asSuccess() {
        return this.delegate;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
