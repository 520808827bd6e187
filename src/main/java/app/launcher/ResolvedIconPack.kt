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
)
