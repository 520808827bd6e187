package app.launcher

/**
 * Asks the user for a runtime permission; true when it is granted.
 */
interface PermissionRequester {
    suspend fun requestPermission(permission: String): Boolean
}
