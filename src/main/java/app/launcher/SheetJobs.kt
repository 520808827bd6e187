package app.launcher

import android.view.View
import android.widget.ImageView
import dralalio.launcher.savesystem.Database
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Loads the options sheet's item icon into its icon view. */
class ImageLoadJob(private val iconView: ImageView, private val sheet: AppOptionsSheet, completion: Continuation<*>?) : LaunchBlock() {
    override suspend fun run() {
        iconView.setImageDrawable(sheet.appInfo.loadIcon(iconView.context))
    }
}

/** Shows the options sheet's item again as it is now (its label and icon), after the host came back to the front. */
class RefreshAction(private val sheet: AppOptionsSheet, completion: Continuation<*>?) : LaunchBlock() {
    override suspend fun run() {
        sheet.labelView.text = sheet.appInfo.label
        sheet.iconView?.setImageDrawable(sheet.appInfo.loadIcon(sheet.context))
    }
}

/**
 * A tap on the options sheet's header: kind 0 on the icon asks for the item's icon-pack offer (ReviewRequestCoroutine: the
 * backend's offer, the icon loader's pack list when there is none),
 * kind 1 on the label opens the rename dialog (its DetailsRenamer stores the entered label; an empty one restores
 * the item's own).
 */
class OptionClickListener(private val sheet: AppOptionsSheet, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val item = sheet.appInfo
        when (kind) {
            0 -> {
                // The options are done: the icon's offer or list follows them, and doesn't bring them back when it goes.
                sheet.dismiss()
                sheet.scope.launch(block = ReviewRequestCoroutine(IconRequest(sheet.launcherState, item, sheet.itemInfo)))
            }
            1 -> {
                // Likewise the rename dialog follows the options: they don't come back over the list with the old name.
                sheet.dismiss()
                val koin = ServiceLocator.koin()
                val scope = koin.get<CoroutineScopeHolder>() as CoroutineScope
                val database = koin.get<Database>()
                val icons = koin.get<IconStore>()
                val renamer = DetailsRenamer(
                    item, Repository(null, null, null, null), icons, database, koin.get<ProStore>(), scope,
                    ShortcutDependencies(scope, koin.get<AppMapHolder>() as launcher.WidgetStateStore, database, icons,
                        koin.get<SortKey>(), koin.get<ThemeSettings2>()),
                )
                DialogController.showDialog(sheet.optionsBuilder.dialogHost, SettingsDispatcher(item.label, 8, renamer))
            }
            else -> throw dralalio.launcher.util.SwitchCaseException(kind)
        }
    }
}
