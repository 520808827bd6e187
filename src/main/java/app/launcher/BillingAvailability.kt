package app.launcher

import android.content.Context
import android.content.pm.PackageManager

/**
 * Whether Play billing can be used on this device: the Play Store (com.android.vending, the
 * package DiagnosticsController's "app:" line checks) is installed. Reads the package manager, so
 * callers run it off the main thread (toggleExternalPurchase).
 */
fun isBillingAvailable(context: Context): Boolean =
    try {
        context.packageManager.getPackageInfo("com.android.vending", 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
