/*
 * Requests contacts-read permission through the owner's permission checker, then refreshes the
 * owner's contact search.
 */
package app.launcher

import android.Manifest

object ContactsPermissionRequester {

    suspend fun request(contactsOwner: ContactsOwner) {
        val checker = contactsOwner.permissionChecker
        (checker as PermissionRequester).requestPermission(Manifest.permission.READ_CONTACTS)
        contactsOwner.contactSearch.refresh()
    }
}
