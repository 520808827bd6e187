package app.launcher

import dralalio.launcher.savesystem.Database

/**
 * The stored tags of an installed app (DiagnosticsController.joinLines, one line per visible app): the store
 * category and the category bits of each of the package's stored activities.
 */
class SafeActivityResultRegistry(private val database: Database) {

    fun lookupDetails(packageName: String): String =
        database.appDao().getAllApps()
            .filter { it.packageName == packageName }
            .joinToString(", ") { "${it.storeCat} / ${java.lang.Long.toHexString(it.categories)}" }
}
