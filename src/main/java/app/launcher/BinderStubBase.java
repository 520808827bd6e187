/*
 * Abstract base that joins an Android Binder with the RemoteServiceInterface and IInterface
 * contracts.
 */
package app.launcher;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderStubBase extends Binder implements RemoteServiceInterface, IInterface {
    public static final int STUB_CODE = 0;
}
