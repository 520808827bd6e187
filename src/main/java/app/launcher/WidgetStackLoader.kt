package app.launcher

import launcher.IconLoader
import launcher.PackageInfoBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WidgetStackLoader(
    val context: PackageInfoBase,
    val stackState: ActivityIconResolver,
    val itemsHolder: IconLoader,
    val coroutineScope: ScreenHost,
    val dispatcher: LoaderDispatcher,
    val presenter: IconPresenter,
    val filter: AssistantIconSync,
    val remoteSource: ChangeListener,
    val listener: SettingsHolder,
    @JvmField val scope: CoroutineScopeHolder
) : SearchDialogState() {
    /** The running load (LauncherSuspendLambda kind 9 clears it when it starts the next load). */
    @JvmField var job: kotlinx.coroutines.Job? = null
    /** The payload waiting for the next stack load (ActionLambda clears it once that load is launched). */
    @JvmField var pending: Any? = null

    /**
     * Item loading runs on the IO dispatcher; the result is wrapped back in the caller's context.
     */
    override suspend fun execute(host: WidgetHost): LoadedStack {
        val items =
            withContext(
                Dispatchers.IO
            ) { LoadStackItemsLambda(host, this@WidgetStackLoader)() }
        return LoadedStack(host, this, itemsHolder, dispatcher, presenter, items)
    }

    suspend fun fetchPages(): Collection<PendingIcon> {
        // Without a resolved icon pack there are no pages, so an empty list is returned.
        val iconPack = (remoteSource as IconPackManager).resolveIconPack() ?: return emptyList()

        val iconSource = iconPack.resolver
        val pages = filter.applySuggestion(context, iconPack)
        // Only set when the context is an IconPackInfo: the pack's folder name for its component.
        val iconPackActivity =
            (context as? IconPackInfo)
                ?.itemSource?.componentName
                ?.let(iconSource::getFolderName)

        // Pages whose package matches that folder name are dropped; otherwise all pages are kept.
        return when (iconPackActivity) {
            null -> pages
            else -> pages.filter { it.packageName != iconPackActivity }
        }
    }
}
