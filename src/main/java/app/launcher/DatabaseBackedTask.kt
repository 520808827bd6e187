/*
 * Loads a versioned result through the provider, which must be a WidgetStateStore, lets subclasses
 * build it in runMigration and hands it to onResult. The secondary constructor starts loading at
 * once in the scope; with startInit false, the caller must call initDatabase, once.
 */
package app.launcher

import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import launcher.WidgetStateStore

abstract class DatabaseBackedTask<T>(
    startInit: Boolean,
    scope: CoroutineScope,
    @JvmField val provider: AppMapHolder,
    @JvmField val database: Database,
    @JvmField val version: Int,
) {
    var requested = false

    constructor(
        scope: CoroutineScope,
        provider: AppMapHolder,
        database: Database,
        version: Int,
    ) : this(true, scope, provider, database, version)

    init {
        if (startInit) {
            scope.launch { initDatabase() }
        }
    }

    open suspend fun initDatabase() {
        // A second call throws IllegalArgumentException.
        require(!requested)
        requested = true

        @Suppress("UNCHECKED_CAST")
        onResult((provider as WidgetStateStore).loadItemsForPageAsync(version) {
            runMigration(it)
        } as T)
    }

    abstract fun runMigration(editor: SettingsEditor): T

    open fun onResult(item: T) {
    }
}
