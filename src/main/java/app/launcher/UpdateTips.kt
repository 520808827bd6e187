package app.launcher

import android.content.Context
import android.os.Build

/**
 * Whether the in-app update tip may be shown: only for installs from Google Play, the store
 * Play's in-app updates work for (AppUpdateManager checks it on the IO dispatcher).
 */
val Context.isUpdateTipAllowed: Boolean
    get() {
        val installer = try {
            if (Build.VERSION.SDK_INT >= 30) {
                packageManager.getInstallSourceInfo(packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                packageManager.getInstallerPackageName(packageName)
            }
        } catch (e: Exception) {
            null
        }
        return installer == "com.android.vending"
    }
