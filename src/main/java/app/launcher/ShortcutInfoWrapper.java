package app.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.Set;

/**
 * An app shortcut LauncherApps reported (AccountAccessor's queries), read through AppShortcutInfo; its user serial is
 * the one the accessor's profile holder gives for the shortcut's user.
 */
@RequiresApi(Build.VERSION_CODES.N_MR1)
public final class ShortcutInfoWrapper implements b.AccountNameResult {
    public final ShortcutInfo info;
    public final LauncherApps launcherApps;
    public final long serialNumber;

    public ShortcutInfoWrapper(ShortcutInfo info, LauncherApps launcherApps, long serialNumber) {
        this.info = info;
        this.launcherApps = launcherApps;
        this.serialNumber = serialNumber;
    }

    @Override public String getKey() { return info.getId(); }
    @Override public long getSerialNumber() { return serialNumber; }
    @Override public String getLabel() { CharSequence label = info.getShortLabel(); return label == null ? null : label.toString(); }
    @Override public CharSequence getCustomLabel() { return info.getLongLabel(); }
    @Override public String getPackageName() { return info.getPackage(); }
    @Override public ComponentName getComponentName() { return info.getActivity(); }
    @Override public String getIconName() { return info.getId(); }
    @Override public boolean isPinned() { return info.isPinned(); }
    @Override public boolean isEnabled() { return info.isEnabled(); }
    @Override public boolean isHidden() { return !info.isDeclaredInManifest() && !info.isDynamic() && !info.isPinned(); }
    /** Whether the launcher holds it (bit 2 of its row, which the store's model loads): the app publishes it (dynamic, or in its manifest), or it is pinned, and it is enabled. */
    @Override public boolean isDynamic() { return (info.isDynamic() || info.isDeclaredInManifest() || info.isPinned()) && info.isEnabled(); }
    @Override public int getRank() { return info.getRank(); }
    /** The platform answers null for a shortcut without categories. */
    @Override public Set getCategories() { return info.getCategories() != null ? info.getCategories() : java.util.Collections.emptySet(); }
    @Override public Intent[] getIntents() { return info.getIntents(); }
    @Override public long getLastChangedTimestamp() { return info.getLastChangedTimestamp(); }
    @Override public Drawable getIcon(int density) { return launcherApps.getShortcutIconDrawable(info, density); }

    @Override public String packageName() { return info.getPackage(); }
    @Override public String className() { return info.getId(); }
    @Override public long getSerial() { return serialNumber; }
    @Override public int getFlags() {
        return (isPinned() ? 4 : 0) | (!isEnabled() ? 8 : 0) | (isHidden() ? 16 : 0) | (isDynamic() ? 2 : 0);
    }
    @Override public long getVersion() { return info.getLastChangedTimestamp(); }

    /**
     * The pin request's shortcut as ItemBinder shows it: the user serial from the launcher's profiles (an ItemHolderImpl),
     * icons through the icon host's context's LauncherApps.
     */
    public ShortcutInfoWrapper(Analytics profiles, HostImpl host, ShortcutInfo info) {
        this(info, host.context.getSystemService(LauncherApps.class), ((ItemHolderImpl) profiles).getSerialNumber(info.getUserHandle()));
    }
}
