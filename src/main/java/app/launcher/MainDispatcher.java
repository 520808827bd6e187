/*
 * Exposes one shared MainDispatcher, a BillingState subclass with no members.
 */
package app.launcher;

public final class MainDispatcher extends BillingState {

	public static final MainDispatcher instance = new MainDispatcher();
}
