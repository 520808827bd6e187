package app.launcher

/**
 * The dots controllers that hear when an activity returns a result (ActivityNavigator.startActivityForResult;
 * ContextHolder2.onActivityResult tells them through [notifyResult]): each rechecks notification listener access.
 */
class ActivityResultListeners {
    private val controllers = ArrayList<NotificationDotsController>()

    fun register(controller: NotificationDotsController) {
        if (!controllers.contains(controller)) controllers.add(controller)
    }

    fun notifyResult() {
        for (controller in ArrayList(controllers)) controller.onActivityResult()
    }
}
