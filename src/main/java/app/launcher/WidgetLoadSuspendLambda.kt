package app.launcher

import android.appwidget.AppWidgetProviderInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import dralalio.launcher.shortcut.AddItemActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * ItemBinder's widget row: the pin request's widget preview (the provider's preview image, else its icon) and label, read
 * on the IO dispatcher, then shown in [iconView] and [labelView].
 */
class WidgetLoadSuspendLambda(
    private val iconView: AppCompatImageView,
    private val labelView: TextView,
    private val activity: AddItemActivity,
    private val info: AppWidgetProviderInfo,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val density = activity.resources.displayMetrics.densityDpi
        val (preview, label) = withContext(AppDispatchers.io) {
            Pair(info.loadPreviewImage(activity, density) ?: info.loadIcon(activity, density), info.loadLabel(activity.packageManager))
        }
        iconView.setImageDrawable(preview)
        labelView.text = label
    }
}
