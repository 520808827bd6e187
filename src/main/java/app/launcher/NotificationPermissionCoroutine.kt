/*
 * Asks for the notification permission for loader's user, then loads icons through loader2's icon
 * loader using that loader's callbacks and settings.
 */
package app.launcher

suspend fun requestNotificationPermission(loader: LauncherItemOwner<*>, loader2: ItemLoader<*>) {
    BaseCodec.requestPermission(
        loader.user,
        "android.permission.POST_NOTIFICATIONS"
    )

    val callbacksRef = loader2.callbacks
    val settings = loader2.settings
    loader2.iconLoader.load(callbacksRef, settings)

}
