package app.launcher;

import android.os.Binder;

/**
 * Binder base for PackageNameCallback implementations.
 */
public abstract class BinderStub extends Binder implements PackageNameCallback {
    /**
     * Code 0 marks no operation.
     */
    public static final int NO_OP_CODE = 0;
}
