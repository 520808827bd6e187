package app.launcher

/**
 * Holds the contact search and the permission checker that asks for access to contacts.
 */
interface ContactsOwner {
    val permissionChecker: Any
    val contactSearch: Refreshable
}
