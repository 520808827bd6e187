package app.launcher

import launcher.PackageInfoBase
import dralalio.launcher.savesystem.Database
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DetailsRenamer(
    val settings: PackageInfoBase,
    val repository: Repository,
    val context: IconStore,
    val database: Database,
    val tracker: ProStore,
    @JvmField val targetName: CoroutineScope,
    val session: ShortcutDependencies,
) {
    init {
        targetName.launch {
            UserIdUpdateJob(this@DetailsRenamer)()
        }
    }

    companion object {
        @JvmStatic
        suspend fun renameDetails(
            renamer: DetailsRenamer,
            newLabel: String,
            originalLabel: String
        ) {
            // Compare against the item's current label, so submitting the same text again writes
            // nothing and logs no event.
            val label = renamer.settings.label
            if (newLabel != label) {
                // A blank label or the original one clears the custom label
                val shouldUpdate =
                    !newLabel.isBlank() && newLabel != originalLabel
                val session = renamer.session
                // A null label tells the task to drop any custom label; the session supplies every
                // other collaborator.
                val renameTask = RenameTask(
                    renamer.settings, if (shouldUpdate) newLabel else null, session.executor, session.converter, session.database, session.cache, session.options, session.scheduler
                )
                // The task only runs once handed to the database here; this call is what persists
                // the rename.
                renameTask.initDatabase()
                CursorUtil.logEvent(renamer.tracker, "details_rename")
            }
        }
    }

    /** The main thread's handler the details updates are posted to (UserIdUpdateJob). */
    val details: Handler get() = Handler(Looper.getMainLooper())

    /** The serial number of the item's user, loaded off the main thread once the renamer is made (-1 until then). */
    @JvmField @Volatile var userSerial: Long = -1L
}
