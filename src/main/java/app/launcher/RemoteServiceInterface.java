package app.launcher;

import android.os.IInterface;

/**
 * The remote service interface BinderStubBase serves; no member is called through it.
 */
public interface RemoteServiceInterface extends IInterface {
}
