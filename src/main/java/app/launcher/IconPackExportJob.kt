package app.launcher

internal class IconPackExportJob(
    private val coroutineRunner: ContextRunner,
    private val itemTypeLabel: String,
    private val wordList: DictionarySource,
    private val searchQueryStore: SearchQueryHolder,
    private val coroutineScope: RowScope,
    private val agreeComponent: CanonicalAgreeComponent
) {
    suspend fun export() {
        // When the key matches the label, only known labels are handled; any other label does
        // nothing.
        if (coroutineRunner.key == itemTypeLabel) {
            if (itemTypeLabel == "ginlemon.iconpackstudio.exported") {
                wordList.applyIconPack(coroutineScope, RefreshMode.ONLY_REFRESH)
            } else if (itemTypeLabel == "~dots~") {
                if (wordList.onResult.isCustomBackgroundEnabled()) {
                    (wordList.view as IconPackManager).setIconPack(null)
                    (wordList.view as IconPackManager).setIconPack(agreeComponent.pack)
                    wordList.applyIconPack(coroutineScope, RefreshMode.ONLY_REFRESH)
                }
            } else if (itemTypeLabel == "~nld~") {
                // The icon pack style is saved before the pack is reset and the icons refreshed.
                wordList.onResult.saveIconPackStyle()
                (wordList.view as IconPackManager).setIconPack(null)
                (wordList.view as IconPackManager).setIconPack(agreeComponent.pack)
                wordList.applyIconPack(coroutineScope, RefreshMode.ONLY_REFRESH)
            }
        } else {
            if (itemTypeLabel == "~dots~") {
                // With custom backgrounds off, the dots label does nothing, neither clearing the
                // query nor applying the pack.
                if (!wordList.onResult.isCustomBackgroundEnabled()) return
            } else if (itemTypeLabel == "~nld~") {
                wordList.onResult.saveIconPackStyle()
            }
            // The key no longer matches this label: drop the pending query and apply the pack directly
            searchQueryStore.query = null
            wordList.applyCustomIcon(coroutineScope, agreeComponent.pack)
        }
    }
}
