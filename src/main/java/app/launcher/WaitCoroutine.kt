/*
 * Suspends while the ProPurchaseManager's picker provider runs pick.
 */
package app.launcher

suspend fun waitCoroutine(
    action: ProPurchaseManager
) {
    action.pickerProvider.pick()
}
