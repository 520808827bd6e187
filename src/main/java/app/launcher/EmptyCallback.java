/*
 * Singleton-style BillingState subclass with no members of its own, shared through INSTANCE.
 */
package app.launcher;

public final class EmptyCallback extends BillingState {
    public static final EmptyCallback INSTANCE = new EmptyCallback();
}
