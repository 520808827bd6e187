package app.launcher

/**
 * WidgetStackLoader.execute's IO block: loads the stack's items, the app's icon-pack rows (loadStackItems) for the
 * activity the dialog shows in.
 */
class LoadStackItemsLambda(val host: WidgetHost, val loader: WidgetStackLoader) {
    suspend operator fun invoke(): List<LayoutItem> = loadStackItems(host as ContextHolder2, loader)
}
