package app.launcher

/** Rebuilds a home screen item for its current state (BasePreferenceItem.hsiDecorator). */
fun interface HsiDecorator {
    fun decorate(item: LayoutItem): LayoutItem
}
