package app.launcher

import android.content.Context
import android.content.pm.InstallSourceInfo

/** The platform's record of where this app was installed from (DiagnosticsController's install source dialog). */
fun loadInstallSourceInfo(context: Context): InstallSourceInfo =
    context.packageManager.getInstallSourceInfo(context.packageName)
