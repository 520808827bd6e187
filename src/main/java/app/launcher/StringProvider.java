package app.launcher;

import android.os.IInterface;

/**
 * Play services measurement's IStringProvider binder interface (StringProviderProxy is its client
 * side). No method is called through it yet.
 */
public interface StringProvider extends IInterface {
}
