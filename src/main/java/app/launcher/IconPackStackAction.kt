package app.launcher

import kotlinx.coroutines.launch

/**
 * The tap on a row of an app's icon-pack list (loadStackItems) for [loader]'s app: row 0 (the current pack) opens that
 * pack's icon search for the app, row 1 ("more icon packs") the sheet of installed packs to pick another from.
 */
class IconPackStackAction(val loader: WidgetStackLoader, val index: Int) : Function2<Any?, Any?, Unit> {

    override fun invoke(row: Any?, view: Any?) {
        when (index) {
            0 -> loader.coroutineScope.startTransition(loader.stackState.appInfo, loader.context)
            else -> loader.scope.launch { loader.itemsHolder.showIconList(loader.context, loader.coroutineScope) }
        }
    }
}
