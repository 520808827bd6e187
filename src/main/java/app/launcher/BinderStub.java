package app.launcher;

import android.os.Binder;
import android.os.IBinder;

/**
 * Binder base for PackageNameCallback implementations.
 */
public abstract class BinderStub extends Binder implements PackageNameCallback {
    /**
     * Code 0 marks no operation.
     */
    public static final int NO_OP_CODE = 0;

    /** A local stub is its own binder. */
    @Override
    public IBinder asBinder() {
        return this;
    }
}
