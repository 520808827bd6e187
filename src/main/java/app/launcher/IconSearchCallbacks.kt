package app.launcher

import kotlinx.coroutines.launch
import launcher.IconLoader
import launcher.PackageInfoBase

/**
 * What the icon search (SearchBar) hands its item back to when back closes it: the item's icon pack list
 * (IconLoader.showIconList), shown again in the search's scope on its host.
 */
class IconSearchCallbacks(private val screen: BasePreferenceItem) {
    fun onAction(item: PackageInfoBase, animator: Section) {
        screen.scope.launch {
            ServiceLocator.koin().get<IconLoader>().showIconList(item, screen.host())
        }
    }
}
