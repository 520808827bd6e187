/*
 * Applies an icon pack chosen by a label and two shared holders. When the first holder's value
 * equals the label, only the three special labels act, each ending in a refresh-only apply.
 * Otherwise the pending query holder is cleared and the row's pack is applied as a custom icon.
 */
package app.launcher

import kotlin.jvm.internal.Ref
import launcher.IconLoader

internal class IconPackExportJob(
    private val coroutineRunner: Ref.ObjectRef<String?>,
    private val itemTypeLabel: String,
    private val wordList: IconLoader,
    private val searchQueryStore: Ref.ObjectRef<String?>,
    private val coroutineScope: ScreenHost,
    private val agreeComponent: IconPackRow
) {
    suspend fun export() {
        // A match with any other label does nothing at all.
        if (coroutineRunner.element == itemTypeLabel) {
            if (itemTypeLabel == "ginlemon.iconpackstudio.exported") {
                wordList.applyIconPack(coroutineScope, IconPackMode.ONLY_REFRESH)
            } else if (itemTypeLabel == "~dots~") {
                // Clearing the pack before setting it again forces the view to reset even when the
                // same pack is set.
                if (wordList.onResult.isCustomBackgroundEnabled()) {
                    (wordList.view as IconPackManager).setIconPack(null)
                    (wordList.view as IconPackManager).setIconPack(agreeComponent.pack)
                    wordList.applyIconPack(coroutineScope, IconPackMode.ONLY_REFRESH)
                }
            } else if (itemTypeLabel == "~nld~") {
                // The style is saved before the pack is reset.
                wordList.onResult.saveIconPackStyle()
                (wordList.view as IconPackManager).setIconPack(null)
                (wordList.view as IconPackManager).setIconPack(agreeComponent.pack)
                wordList.applyIconPack(coroutineScope, IconPackMode.ONLY_REFRESH)
            }
        } else {
            if (itemTypeLabel == "~dots~") {
                // When the custom background is disabled this returns early, so the query holder
                // keeps its value.
                if (!wordList.onResult.isCustomBackgroundEnabled()) return
            } else if (itemTypeLabel == "~nld~") {
                wordList.onResult.saveIconPackStyle()
            }
            // The key no longer matches this label: drop the pending query and apply the pack directly
            searchQueryStore.element = null
            wordList.applyCustomIcon(coroutineScope, agreeComponent.pack)
        }
    }
}
