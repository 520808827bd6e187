/*
 * Binder base class for the service contract, with a transaction code fixed at 0.
 */
package app.launcher;

import android.os.Binder;

public abstract class ServiceStub extends Binder implements ServiceContract {
    static {
        transactionCode = 0;
    }

    public static final int transactionCode;
}
