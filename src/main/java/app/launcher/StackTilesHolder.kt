package app.launcher

import android.content.Context
import androidx.lifecycle.LifecycleOwner

/**
 * A screen of the icon-pack stack's tiles (ShowConnectionError): the stack model whose pages it shows, the presenter
 * that shows them, and the lifecycle owner (the activity) a retry runs in.
 */
class StackTilesHolder(
    @JvmField val launcherModel: WidgetStackLoader,
    context: Context,
    @JvmField val value: LifecycleOwner
) {
    @JvmField val presenter = StackTilesPresenter(context, this)
}
