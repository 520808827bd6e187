/*
 * Passes the result list to the owner's settings holder to save.
 */
package app.launcher

import java.util.ArrayList

suspend fun ListSendTask(owner: IconPackManager2, result: ArrayList<*>) {
    owner.settingsHolder.saveList(result)
}
