/*
 * Declares an empty interface extending Android's IInterface, adding no methods of its own.
 */
package app.launcher;

import android.os.IInterface;

public interface AccountAccessor2 extends IInterface {
}
