/*
 * Binds getScope()'s result to the toolbar from toolbarLazy, cast to AppHostImpl.
 */
package app.launcher

internal suspend inline fun ValueCollectJob(
    bscale: ToolbarScope
) {
    val toolbar = bscale.toolbarLazy.value
    val mscope = bscale.getScope()
    (toolbar as AppHostImpl).bindScope(mscope)
}
