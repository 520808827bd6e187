package app.launcher;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * The drawable an icon pack's appfilter maps an item's component to (PackageLabelLoader.resolveIconPack; IconLoader.loadIcon
 * shows it in the "icon pack has an icon for this app" dialog).
 */
public final class PackIconMatch {
    public final IconPackResources pack;
    public final String drawableName;

    public PackIconMatch(IconPackResources pack, String drawableName) {
        this.pack = pack;
        this.drawableName = drawableName;
    }

    /**
     * The matched drawable (in the launcher's day/night configuration when the icon pack manager can give the pack's
     * resources) rendered in the launcher's icon shape; null when the pack has no such drawable.
     */
    public final Drawable loadDrawable(IconPackSource source, IconLoader2 renderer) {
        IconPackResources res = source instanceof IconPackManager
                ? ((IconPackManager) source).loadIconPackResources(this.pack.packageName) : null;
        if (res == null) {
            res = this.pack;
        }
        int id = res.resources.getIdentifier(this.drawableName, "drawable", res.packageName);
        if (id == 0) {
            return null;
        }
        Drawable drawable;
        try {
            drawable = res.resources.getDrawable(id, null);
        } catch (Resources.NotFoundException e) {
            return null;
        }
        return ((HostImpl) renderer).getOrCreateSpec().createBitmapInfo(drawable, android.os.Process.myUserHandle(), false);
    }
}
