package app.launcher

import android.content.ComponentName

/**
 * The selected icon pack as IconPackManager resolves it: its component-to-drawable resolver, the
 * loaded pack, and its folder names by package and the component of each folder name.
 */
data class ResolvedIconPack(
    val resolver: ActivityIconResolver,
    val iconPack: Any,
    val packageToFolder: Map<String, String>,
    val folderToComponent: Map<String, ComponentName>
) {
    /** The pack's icon names for the icon search (ShortcutRestoreHelper.searchItems): shown label, lower-cased search form. */
    val wordStore: List<TextHolder> by lazy {
        folderToComponent.keys.map { TextHolder(it, it.lowercase(java.util.Locale.ROOT)) }
    }
}
