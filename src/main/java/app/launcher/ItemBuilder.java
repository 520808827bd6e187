/*
 * Builds the AppEntry record for one launcher activity, with its identity, install times, category
 * bits, label and rendered icon. buildItem calls createEntry for a fresh entry, then copies saved
 * fields over from an existing entry. createEntry calls fillLabel and then loadIcon, and loadIcon
 * hands off to attachIcon when no custom icon id is set. The constructor reads the icon pack,
 * render spec, reshape setting and user filter once, so every entry from one builder shares them
 * and the same loadTime. It casts its arguments to concrete types, so other implementations cause
 * a ClassCastException.
 */
package app.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageInfo;

import dralalio.launcher.util.exception.EntityException;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public final class ItemBuilder {

    public final Context context;
    public final LoadCallbacks serialNumbers;
    public final IconPackLoader iconSource;
    public final ContextWrapperService overrides;
    public final ProBadgeTracker itemFlags;
    public final CustomIconDao imageCache;

    public final long installTime;
    public final IconPack userHandle;
    public final long loadTime;
    public final IconRendererImpl iconStore;
    public final boolean isManagedUser;
    public final UserFilter userFilter;

    public ItemBuilder(
            Context context, LoadCallbacks serialNumbers, IconPackLoader iconSource,
            IconLoader2 iconLoader, IconShapeSettings itemHolder, ChangeListener changeListener,
            ContextWrapperService overrides, ProBadgeTracker itemFlags, CustomIconDao imageCache, long installTime
    ) {
        this.context = context;
        this.serialNumbers = serialNumbers;
        this.iconSource = iconSource;
        this.overrides = overrides;
        this.itemFlags = itemFlags;
        this.imageCache = imageCache;

        this.installTime = installTime;
        this.userHandle = ((IconPackManager) changeListener).getIconPack();
        // Read once here. createEntry passes it as both timestamp arguments of every entry, and
        // buildItem tests its low five bits.
        this.loadTime = System.currentTimeMillis();
        this.iconStore = ((HostImpl) iconLoader).getOrCreateSpec();
        this.isManagedUser = ((IconSettings) itemHolder).isReshapeNonAdaptiveEnabled();
        this.userFilter = ((ItemHolderImpl) serialNumbers).getUserFilter();
    }

    public final AppEntry buildItem(
            LauncherActivityInfo info,
            PackageInfo packageInfo,
            AppEntry existing,
            boolean force
    ) {
        // Mask 768 covers bits 256 and 512; either one forces a full rebuild like force does.
        boolean hasSpecialFlags = existing != null && (existing.flags & 768) != 0;
        // boost controls whether createEntry computes category bits and whether the new label is
        // kept. Example: existing non-null, force false and flags 0 give boost false, so category
        // is 0 and the old label is restored.
        boolean boost = force || existing == null || hasSpecialFlags;
        AppEntry createEntry = createEntry(info, packageInfo, 0, boost);
        if (existing != null) {
            // 6197 is 4096|2048|32|16|4|1, so only those saved bits join the bits createEntry just
            // computed (8, 2, 128, 1024).
            createEntry.flags |= existing.flags & 6197;
            createEntry.packageName = existing.packageName;
            createEntry.addedToDbDate = existing.addedToDbDate;
            createEntry.id = existing.id;
            createEntry.customIconId = existing.customIconId;
            if (!boost) {
                createEntry.label = existing.label;
            }
            // The saved rank survives only when bit 256 was set; otherwise the fresh entry's rank
            // stands.
            if ((existing.flags & 256) == 256) {
                createEntry.rank = existing.rank;
            }
            // Bit 32 locks the label: the old label and normalized label are kept, as fillLabel
            // leaves them alone.
            if ((existing.flags & 32) == 32) {
                createEntry.label = existing.label;
                createEntry.normalizedLabel = existing.normalizedLabel;
            }
            // The new entry was rendered with no icon serial, so a custom icon's bytes and
            // icon color must be copied back here or it reverts to the default icon.
            if (existing.customIconId != null) {
                byte[] bytes = existing.icon;
                createEntry.icon = bytes == null ? null : bytes;
                createEntry.iconColor = existing.iconColor;
            }
            boolean hasPro = (existing.flags & 1) == 1;
            // True only when the low five bits of loadTime are zero, e.g. 1024 passes and 1025
            // does not. Entries without bit 1 run the check below only on such builders.
            boolean periodicCheck = (this.loadTime & 0x1fL) == 0L;
            if (hasPro || periodicCheck) {
                int length = createEntry.label.length();
                if (length < 0) {
                    return createEntry;
                }
                // attempt runs from 0 up to the label length, so the body runs at most length+1
                // times, sleeping 300 ms on each pass that sets the flags. A 5-character label can
                // take 6 passes, about 1.8 s; an empty label takes one pass.
                int attempt = 0;
                // Re-reads the stored file and sets or clears the 0x815 flags; repeats while they stay set.
                while (true) {
                    boolean applyFlags;
                    // With the badge off, the flags are cleared and the loop ends on its first
                    // pass.
                    if (!this.itemFlags.shouldShowProBadge()) {
                        applyFlags = false;
                    } else {
                        File file = new File(this.context.getFilesDir(), new StoredFileName(0).toString());
                        boolean canRead;
                        try {
                            // A missing or unreadable file, or a SecurityException, leaves
                            // applyFlags true.
                            canRead = file.canRead();
                        } catch (SecurityException e2) {
                            ErrorLogger.log(e2);
                            canRead = false;
                        }
                        applyFlags = true;
                        if (canRead) {
                            try {
                                String readText = SchemaDatabase.readText(file);
                                // Finding any one of the three markers clears applyFlags. An
                                // IOException from the read leaves it true.
                                applyFlags = !(StringUtils.contains(readText, "byI6dHJ1", false)
                                        || StringUtils.contains(readText, "cm8iOnRy", false)
                                        || StringUtils.contains(readText, "cHJvIjp0", false));
                            } catch (IOException e) {
                                ErrorLogger.log(e);
                            }
                        }
                    }
                    // 2069 is 2048|16|4|1, and -2070 is its bitwise complement, so the else branch
                    // clears exactly those four bits.
                    createEntry.flags = applyFlags ? (createEntry.flags | 2069) : (createEntry.flags & -2070);
                    if (!applyFlags) {
                        break;
                    }
                    try {
                        Thread.sleep(300L);
                    } catch (InterruptedException e) {
                        // An interrupt ends the loop with the flags still set.
                        ErrorLogger.log(e);
                        break;
                    }
                    if (attempt == length) {
                        break;
                    }
                    attempt++;
                }
            }
        }
        return createEntry;
    }

    /**
     * loadedIcon and serial must be both null or both non-null. On any render failure it returns
     * false and leaves info unchanged. On success customIconId becomes serial, so a null pair
     * clears it.
     */
    public final boolean attachIcon(LauncherActivityInfo launcherActivityInfo, AppEntry info, IconEntry loadedIcon, Long serial) {
        if (!((loadedIcon == null) == (serial == null))) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        IconBytes pmDrawable = ((IconRendererImpl) this.iconStore).getLauncherIconInfo(
                launcherActivityInfo, this.userHandle, loadedIcon, this.isManagedUser
        );
        if (pmDrawable == null) {
            return false;
        }
        byte[] bytes = (byte[]) pmDrawable.bytes;
        if (bytes == null) {
            return false;
        }
        info.icon = bytes;
        // The icon color comes from the rendered result's getSize value.
        info.iconColor = pmDrawable.getSize();
        info.customIconId = serial;
        return true;
    }

    public final boolean fillLabel(LauncherActivityInfo launcherActivityInfo, AppEntry info) {
        // Bit 32 marks a locked label. The method returns false only then, leaving both label
        // fields as they are.
        if (!((info.flags & 32) == 32)) {
            CharSequence label = launcherActivityInfo.getLabel();
            String text = label != null ? label.toString() : null;
            // A missing label becomes an empty string. The label keeps the raw text, while the
            // normalized label gets the formatted form.
            if (text == null) {
                text = "";
            }
            String formatLabel = LabelUtils.formatLabel(iconSource, text);
            info.label = text;
            info.normalizedLabel = formatLabel;
            return true;
        }
        return false;
    }

    /**
     * createEntry throws EntityException when the user serial is -1 or when the label or icon
     * cannot be filled. iconTimestamp goes into the first constructor slot, and buildItem passes
     * 0.
     */
    public final AppEntry createEntry(LauncherActivityInfo info, PackageInfo packageInfo, int iconTimestamp, boolean withCategory) {
        ApplicationInfo applicationInfo = info.getApplicationInfo();
        ComponentName componentName = info.getComponentName();
        ComponentKey componentKey = LauncherInfoMapper.toComponentInfo(info);
        long serialNumber = ((ItemHolderImpl) this.serialNumbers).getSerialNumber(componentKey.user);
        if (serialNumber == -1) {
            throw new EntityException("serial number invalid");
        }
        long ctgLong = 0;
        if (withCategory) {
            ContextWrapperService findProvider = this.overrides;
            long findCategory;
            // With categories enabled, each ApplicationInfo category constant maps to one bit, and
            // unknown values, including undefined, map to 0. Otherwise only the game flag (1 <<
            // 25) counts, giving bit 1, the same bit as category 0 (game).
            if (LauncherFlags.categoryEnabled) {
                switch (applicationInfo.category) {
                    case 1:
                        findCategory = 16;
                        break;
                    case 2:
                        findCategory = 32;
                        break;
                    case 3:
                        findCategory = 128;
                        break;
                    case 4:
                        findCategory = 4;
                        break;
                    case 6:
                        findCategory = 524288;
                        break;
                    case 0:
                        findCategory = 1;
                        break;
                    case 5:
                        findCategory = 8;
                        break;
                    case 7:
                        findCategory = 2;
                        break;
                    default:
                        findCategory = 0;
                        break;
                }
            } else {
                findCategory = (applicationInfo.flags & 33554432) == 33554432 ? 1 : 0;
            }
            // Per-package bits saved by the override provider are OR-ed with the derived bit; a
            // package with no entry counts as 0. Example: stored 4 and category 2 (video) give 4 |
            // 32 = 36.
            Long findMark = (Long) ((Map) findProvider.packageCategories.getValue()).get(applicationInfo.packageName);
            ctgLong = (findMark != null ? findMark.longValue() : 0L) | findCategory;
        }
        String pn = componentName.getPackageName();
        String cn = componentName.getClassName();
        long loadTime = this.loadTime;
        // Without PackageInfo, both the install time and the install serial are 0.
        long firstInstallTime = packageInfo != null ? packageInfo.firstInstallTime : 0;
        long installSerial = packageInfo != null ? PackageUtils.getInstallSerial(packageInfo) : 0;
        AppEntry result = new AppEntry(iconTimestamp, pn, cn, serialNumber, 0, 0,
                installSerial, firstInstallTime, loadTime, loadTime, 0, 0, ctgLong, 0, null);
        // The label is filled before the icon; either failure aborts the whole entry.
        if (!fillLabel(info, result)) {
            throw new EntityException("no label");
        }
        if (!loadIcon(info, result)) {
            throw new EntityException("no icon");
        }
        ApplicationInfo appInfo = info.getApplicationInfo();
        // Bit 1 of ApplicationInfo.flags marks a system app and 262144 marks an app on external
        // storage; they map to entry bits 8 and 2.
        boolean isSystemApp = (appInfo.flags & 1) == 1;
        boolean isExternal = (appInfo.flags & 262144) == 262144;
        boolean hasWork = LauncherFlags.workProfileEnabled;
        boolean canRemoveWork = (appInfo.flags & 1073741824) == 1073741824;
        // Bit 128 needs both the work-profile switch and application flag bit 30.
        boolean workRemovable = hasWork && canRemoveWork;
        // This assignment replaces any flags set earlier, so a fresh entry holds only bits 8, 2,
        // 128 and 1024. buildItem adds the saved bits on top.
        result.flags = (isSystemApp ? 8 : 0) | (isExternal ? 2 : 0) | (workRemovable ? 128 : 0) | (userFilter.isManagedUser(info.getUser()) ? 1024 : 0);
        return result;
    }

    public final boolean loadIcon(LauncherActivityInfo info, AppEntry appEntry) {
        Long iconSerial = appEntry.customIconId;
        // With no custom icon id, the default launcher icon is rendered and customIconId stays
        // null.
        if (iconSerial == null) {
            return attachIcon(info, appEntry, null, null);
        }
        // A custom icon id with no cached record, a record that yields no IconEntry, or a failed
        // render each give false, which createEntry turns into "no icon".
        ShortcutInfo2 shortcutEntry = this.imageCache.findById(iconSerial);
        if (shortcutEntry == null) {
            return false;
        }
        IconRendererImpl iconRendererImpl = (IconRendererImpl) iconStore;
        IconEntry iconEntry = iconRendererImpl.createEntry(shortcutEntry);
        if (iconEntry == null) {
            return false;
        }
        IconBytes iconBytes2 = iconRendererImpl.getLauncherIconInfo(
                info, userHandle, iconEntry, isManagedUser
        );
        if (iconBytes2 != null) {
            byte[] bytes = (byte[]) iconBytes2.bytes;
            if (bytes != null) {
                // Unlike attachIcon, this path leaves customIconId as it is, because it is already
                // set.
                appEntry.icon = bytes;
                appEntry.iconColor = iconBytes2.getSize();
                return true;
            }
        }
        return false;
    }
}
