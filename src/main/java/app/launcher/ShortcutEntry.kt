package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import launcher.PackageInfoBase

/**
 * A fixed entry of an app's options list (AppShortcutItem's "shortcuts of this app" link row), built the way ActionItem's
 * rows are: (position, label, icon res, icon, the app's key, its package, icon uri, action id, persistent, pinned, the
 * home screen handle, the label provider). Its item id is (action id, 0); opening it opens the app.
 */
class ShortcutEntry(
    position: Int,
    title: String,
    @JvmField val iconRes: Int,
    @JvmField val icon: Drawable?,
    key: PackageKey,
    @JvmField val packageName: String,
    iconUri: String?,
    @JvmField val actionType: Int,
    @JvmField val persistent: Boolean,
    @JvmField val pinned: Boolean,
    @JvmField val homeScreenHandle: Any?,
    @JvmField val itemNameProvider: Any?,
) : PackageInfoBase(
    key, ItemId(actionType, 0), title, iconUri ?: "", position, Section.DEFAULT, 0,
    ServiceLocator.koin().get<ItemParams>(),
) {
    override fun createIcon(context: Context): Drawable? = icon ?: DrawableLoader.load(context, iconRes)

    override fun bindView(sender: ItemInfo, v: View?, params: ViewOptions?, bundle: Bundle?) {
        val launch = context.packageManager.getLaunchIntentForPackage(packageName) ?: return
        (v?.context ?: context).startActivity(launch, bundle)
    }
}
