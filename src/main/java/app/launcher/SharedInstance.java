/*
 * Holds one shared instance of this BillingState subclass, created when the class is initialized.
 */
package app.launcher;

public final class SharedInstance extends BillingState {
   public static final SharedInstance INSTANCE = new SharedInstance();
}
