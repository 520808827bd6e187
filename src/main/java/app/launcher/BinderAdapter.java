/*
 * Declares a single conversion from an IBinder to a plain Object.
 */
package app.launcher;

import android.os.IBinder;

public interface BinderAdapter {
	Object fromBinder(IBinder binder);
}
