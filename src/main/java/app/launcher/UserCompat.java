/*
 * Holds a static UserManager reference and a flag, set once at class load, marking API levels
 * below 24.
 */
package app.launcher;

import android.os.Build;
import android.os.UserManager;

public abstract class UserCompat
{
    public static volatile boolean preNougat;
    public static UserManager userManager;

    static {
        UserCompat.preNougat = !(Build.VERSION.SDK_INT >= 24);
    }

}
