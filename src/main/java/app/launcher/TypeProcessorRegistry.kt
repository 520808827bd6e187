package app.launcher

import android.content.Context
import android.content.pm.PackageManager

/** Describes an installed package for the details report: the description its application declares. */
class TypeProcessorRegistry(private val context: Context) {
    /** The application's declared description, or an empty text when it declares none or isn't installed. */
    fun describe(packageName: String): CharSequence {
        val packageManager = context.packageManager
        return try {
            packageManager.getApplicationInfo(packageName, 0).loadDescription(packageManager) ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }
}
