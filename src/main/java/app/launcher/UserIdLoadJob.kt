package app.launcher

import android.os.Process

/**
 * Loads the serial number of the user the renamer's item belongs to (ItemHolderImpl.getSerialNumber; the caller runs
 * it off the main thread): the user id UserIdUpdateJob hands to the details update. -1: the user is unknown.
 */
class UserIdLoadJob(private val renamer: DetailsRenamer) {
    operator fun invoke(): Long {
        val item = renamer.settings
        val user = item.user.user ?: Process.myUserHandle()
        return (item.callbacks as ItemHolderImpl).getSerialNumber(user)
    }
}
