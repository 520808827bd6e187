/*
 * Asks the host's toaster, cast to PermissionChecker, to request the CALL_PHONE permission group.
 */
package app.launcher

suspend fun requestCallPhonePermission(host: AppActionHandler) {
    val checker = host.toaster as PermissionChecker
    checker.requestGroupPermission("android.permission.CALL_PHONE")
}
