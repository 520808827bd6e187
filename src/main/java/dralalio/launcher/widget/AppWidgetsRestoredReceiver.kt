package dralalio.launcher.widget

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.launcher.AppMapHolder
import app.launcher.ClassKey
import app.launcher.ServiceLocator
import app.launcher.WallpaperStore
import app.launcher.restoreWidgets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives the widget host's restored ids after a backup restore (ACTION_APPWIDGET_HOST_RESTORED) and re-maps the stored
 * widget items from the old ids to the new ones (restoreWidgets). `settings` is the registry's item store (a
 * WidgetStateStore), `widgetStore` its widget store.
 */
class AppWidgetsRestoredReceiver : BroadcastReceiver() {
    @JvmField
    val settings: Lazy<Any?> = lazy { ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(AppMapHolder::class.java), null) }

    @JvmField
    val widgetStore: Lazy<Any?> = lazy { ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(WallpaperStore::class.java), null) }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != AppWidgetManager.ACTION_APPWIDGET_HOST_RESTORED) return
        val oldIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_OLD_IDS) ?: return
        val newIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS) ?: return
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                restoreWidgets(this@AppWidgetsRestoredReceiver, oldIds, newIds)
            } finally {
                pending.finish()
            }
        }
    }
}
