package app.launcher

import android.app.AppOpsManager
import androidx.annotation.RequiresApi

/**
 * The Q+ app-op check for usage access (the non-deprecated form of checkOpNoThrow).
 */
@RequiresApi(29)
object AppOpsApi {
    @JvmStatic
    fun unsafeCheckOp(appOpsManager: AppOpsManager, uid: Int, packageName: String): Int =
        appOpsManager.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, packageName)
}
