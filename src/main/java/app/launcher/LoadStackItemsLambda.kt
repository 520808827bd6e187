package app.launcher

/**
 * WidgetStackLoader.execute's IO block: loads the stack's items, the loader's pages.
 */
class LoadStackItemsLambda(val host: WidgetHost, val loader: WidgetStackLoader) {
    suspend operator fun invoke(): Collection<PendingIcon> = loader.fetchPages()
}
