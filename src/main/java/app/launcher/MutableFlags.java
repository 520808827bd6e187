/*
 * Flag bits added only on API 31 and later; older versions get zero.
 */
package app.launcher;

import android.os.Build;

public abstract class MutableFlags {
    public static final int flagMutable = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
}
