/*
 * Keeps the launcher's icon caches in step with the selected icon pack. The constructor registers
 * this object with several listener sources, and events that could change how the current pack
 * renders clear cached icon state through clearIconCache. That method drops the loader's cached
 * spec and the pack manager's cached pack, resources and cache, then invalidates every icon in
 * IconCache. Package removals also hand flagged packages to a background ListSendTask.
 * reloadIconsIfNeeded starts an NldIconTask for the "~dots~" pack when there is no subscription.
 * The selected pack is read fresh from the IconPackManager on each event rather than stored here.
 */
package app.launcher;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import launcher.PackageInfoBase;
import launcher.LookState;

public final class IconPackManager2 extends IconPackBase implements EntitlementListener, WallpaperListener, DarkModeListener {
    /**
     * Cast to HostImpl to clear its cachedSpec, and to read and reset its needsRefresh flag.
     */
    public final IconLoader2 host;
    /**
     * Cast to IconPackManager wherever it is used; it supplies the selected pack package, its
     * preferences and the caches that clearIconCache empties.
     */
    public final IconPackSource settingsModel;
    public final IconCache iconCache;
    public final SharedPreferences preferences;
    public final PreferenceStore preferenceStore;
    /**
     * Provides the account whose entitlement seeds the first onEntitlementChanged call, holds this
     * object in its listener list, and decides through hasSubscription whether the dots task runs.
     */
    public final ProBadgeTracker launcherModel;
    public final PackListener packListener;
    public final SettingsHolder settingsHolder;
    /**
     * Scope on which both background tasks launched here run.
     */
    public final CoroutineScopeHolder coroutineScope;

    public IconPackManager2(IconLoader2 host, IconPackSource settingsModel, ItemHolder itemHolder, IconCache iconCache, SharedPreferences preferences, PreferenceStore preferenceStore, ProBadgeTracker launcherModel, PackListener packListener, SettingsHolder settingsHolder, CoroutineScopeHolder coroutineScope, IconPackInit iconPackInit, IconModel iconModel) {
        super(new int[0], false);
        this.host = host;
        this.settingsModel = settingsModel;
        this.iconCache = iconCache;
        this.preferences = preferences;
        this.preferenceStore = preferenceStore;
        this.launcherModel = launcherModel;
        this.packListener = packListener;
        this.settingsHolder = settingsHolder;
        this.coroutineScope = coroutineScope;

        ((FeedStore) iconModel).addListener(this);

        // A missing account or entitlement falls back to an all-false Entitlement, so
        // onEntitlementChanged always gets a non-null argument.
        AccountInfo accountInfo = ((ModelProvider) launcherModel.host).getAccountInfo();
        Entitlement entitlement;
        if (accountInfo == null || (entitlement = accountInfo.entitlement) == null) {
            entitlement = new Entitlement(false, false, false);
        }

        // Called directly so reloadIconsIfNeeded runs for the current entitlement before any
        // change event can arrive; registration for later changes follows on the next line.
        onEntitlementChanged(entitlement);
        launcherModel.listeners.add(this);
        ((LookState) iconPackInit).updates.addListener(this);

        reloadIconsIfNeeded();

        HostImpl loader = (HostImpl) host;
        loader.listener = this;
        // A refresh requested before this object became the loader's listener is handled here
        // once, and the flag is cleared so it is not repeated.
        if (loader.needsRefresh) {
            clearIconCache();
            loader.needsRefresh = false;
        }

        ((IconSettings)itemHolder).darkModeListener = this;

        IconPackManager iconPack = (IconPackManager) settingsModel;
        String pkg = iconPack.getIconPackPackage();
        if (CoroutineUtils.areEqual(pkg, "~nld~")) {
            iconPack.setIconPack(null);
            clearIconCache();
        }
    }

    @Override
    public final void onPackagesUpdated(Set added, Set updated, Set removed) {
        IconPackManager iconPack = (IconPackManager) settingsModel;
        // Read once before both loops, so the removal check below still compares against the pack
        // that was selected when the event began, even after setIconPack(null) has run.
        String pkg = iconPack.getIconPackPackage();

        // Check updated packages for icon pack version change
        for (Object obj : updated) {
            PackageInfoBase pkgInfo = (PackageInfoBase) obj;

            if (pkgInfo instanceof IconPackInfo) {
                String userPackage = pkgInfo.getUser().packageName;
                if (!CoroutineUtils.areEqual(userPackage, pkg)) {
                    continue;
                }

                IconPackInfo appShortcutItem2 = (IconPackInfo) pkgInfo;
                SharedPreferences sp = iconPack.preferences;
                // The stored version defaults to 0 when absent, so the first update seen for the
                // selected pack with a positive startTime clears the cache; e.g. stored 0 and
                // startTime 5 stores 5 and clears, while a later update still at 5 leaves the
                // cache alone.
                long storedVersion = sp.getLong("dralalio.launcher.key.ICON_PACK_VERSION", 0L);
                long currentVersion = appShortcutItem2.startTime;
                if (currentVersion > storedVersion) {
                    SharedPreferences.Editor editor = iconPack.preferences.edit();
                    editor.putLong("dralalio.launcher.key.ICON_PACK_VERSION", currentVersion);
                    editor.apply();
                    clearIconCache();
                }
                // Only the first updated IconPackInfo that matches the selected pack is
                // examined.
                break;
            }
        }

        // Check removed packages
        if (!removed.isEmpty()) {
            ArrayList nldPackages = new ArrayList(1);

            for (Object obj : removed) {
                PackageInfoBase pkgInfo = (PackageInfoBase) obj;

                if (pkgInfo instanceof IconPackInfo) {
                    String userPackage = pkgInfo.getUser().packageName;
                    if (CoroutineUtils.areEqual(userPackage, pkg)) {
                        iconPack.setIconPack(null);
                        clearIconCache();
                    }

                    long sortKey = ((IconPackInfo) pkgInfo).sortKey;
                    // Bit 17 is the value 131072; e.g. a sortKey of 131073 has it set and is
                    // collected, while 65536 does not. This check runs whether or not the removed
                    // pack was the selected one.
                    if ((sortKey & (1L << 17)) != 0) {
                        nldPackages.add(pkgInfo.getUser().packageName);
                    }
                }
            }

            // The task is launched only when at least one flagged pack was removed, and it
            // receives the whole list at once.
            if (!nldPackages.isEmpty()) {
                ListSendTask task = new ListSendTask(this, nldPackages, null);
                CoroutineUtils.launch(coroutineScope, null, task, 3);
            }
        }
    }

    @Override
    public final void onWallpaperChanged() {
        String packageName;

        List<String> wallpaperDependentIconPacks = DrawableTinter.getStringList(preferenceStore, "wallpaper_dependent_icon_packs");
        // A list stored in the preference store replaces the built-in list entirely; the built-in
        // list is used only when nothing is stored and the lookup returns null.
        Iterable stringList = wallpaperDependentIconPacks == null ? ArraysKt.asList(new String[]{"app.lawnchair.lawnicons", "com.akbon.myd", "com.jndapp.adaptive.material.you.iconpack", "com.lknninex.epik", "com.lknninex.saga", "com.pashapuma.oneyou.accent", "com.pashapuma.oneyou.icons", "com.pashapuma.oneyou.themed", "com.pashapuma.pix.material.you.dark", "com.pashapuma.pix.material.you.iconpack", "iconpack.onsurface.monet", "iconpack.onsurface.monet.dark", "iconpack.onsurface.monet.light", "samplecreator.lavien.foryou", "samplecreator.lavien.foryou.outline", "~nld~"}) : wallpaperDependentIconPacks;

        IconPackManager host = (IconPackManager) settingsModel;
        if (CollectionUtils.contains(stringList, host.getIconPackPackage())) {
            clearIconCache();
        } else {
            packageName = host.getIconPackPackage();
            // Packs outside the list still clear for "~dots~", but only when its color preference
            // is 1; a missing preference reads as 0 and leaves the cache alone.
            if (CoroutineUtils.areEqual(packageName, "~dots~")) {
                DotsSettings.Companion.getClass();
                DotsColorStyle.Companion.getClass();
                boolean isColored = preferences.getInt("dralalio.launcher.key.NL_DOTS_ICON_PACK_COLOR", 0) == 1;

                if (isColored) {
                    clearIconCache();
                }
            }
        }
    }

    @Override
    public final void onDarkModeChanged() {
        List<String> darkModeDependentIconPacks = DrawableTinter.getStringList(preferenceStore, "dark_mode_dependent_icon_packs");
        // Same fallback rule as onWallpaperChanged, with its own key and built-in list, and with
        // no "~dots~" special case.
        Iterable stringList = darkModeDependentIconPacks == null ? ArraysKt.asList(new String[]{"app.lawnchair.lawnicons", "com.akbon.myd", "com.akbon.myld", "com.jndapp.adaptive.material.you.iconpack", "com.lknninex.epik", "com.lknninex.saga", "com.pashapuma.oneyou.accent", "com.pashapuma.oneyou.icons", "com.pashapuma.oneyou.themed", "com.pashapuma.pix.material.mono", "com.pashapuma.pix.material.you.dark", "com.pashapuma.pixminimal.iconpack", "dev.narikdesign.nothingadaptive", "iconpack.onsurface.monet", "samplecreator.lavien.black.white", "~nld~"}) : darkModeDependentIconPacks;

        IconPackManager hostModel = (IconPackManager) settingsModel;
        if (CollectionUtils.contains(stringList, hostModel.getIconPackPackage())) {
            clearIconCache();
        }
    }

    /**
     * Runs at construction and on each entitlement change. It starts the NldIconTask only while
     * "~dots~" is selected and hasSubscription is false, and does nothing otherwise.
     */
    public final void reloadIconsIfNeeded() {
        IconPackManager model = (IconPackManager) settingsModel;

        if (CoroutineUtils.areEqual(model.getIconPackPackage(), "~dots~")) {
            if (!launcherModel.hasSubscription()) {
                NldIconTask task = new NldIconTask(this, null);
                CoroutineUtils.launch(coroutineScope, null, task, 3);
            }
        }
    }

    /**
     * Resets every cached layer between the selected pack and the displayed icons: the loader's
     * spec, the pack manager's cached pack and resources and its evicted cache, and finally every
     * icon in IconCache via ALL_ICONS.
     */
    public final void clearIconCache() {
        HostImpl iconLoaderRef = (HostImpl) host;
        iconLoaderRef.cachedSpec = null;

        IconPackManager pack = (IconPackManager) settingsModel;
        pack.cachedPack = null;
        pack.cachedResources = null;
        pack.cache.evictAll();

        IconScope scope = IconScope.ALL_ICONS;
        iconCache.invalidate(scope);
    }

    @Override
    public final void onNldChanged() {
        IconPackManager pack = (IconPackManager) settingsModel;

        // A single-element list, so this is an equality test against "~nld~" only.
        List<String> nldPackages = Collections.singletonList("~nld~");
        if (CollectionUtils.contains(nldPackages, pack.getIconPackPackage())) {
            clearIconCache();
        }
    }

    @Override
    public final void onEntitlementChanged(Entitlement entitlement) {
        reloadIconsIfNeeded();
    }

    @Override
    public final void onIconsLoaded(b.Feed iconSet, List completed, List pending, Collection failed, Collection timeout, boolean longTimeout) {
    }

    /**
     * AppModule's form: the same services under the registry keys it looks them up by (the
     * AnalyticsTracker is the icon loader, the ChangeListener the icon pack source, the icon shape
     * settings the item holder, SettingsStore3 the preference store, the CoroutineScope the app's
     * CoroutineScopeHolder, DiModuleF the icon pack init, AnalyticsSettings the icon model).
     */
    public IconPackManager2(AnalyticsTracker host, ChangeListener settingsModel, IconShapeSettings itemHolder, IconCache iconCache, SharedPreferences preferences, SettingsStore3 preferenceStore, ProBadgeTracker launcherModel, PackListener packListener, SettingsHolder settingsHolder, kotlinx.coroutines.CoroutineScope coroutineScope, DiModuleF iconPackInit, AnalyticsSettings iconModel) {
        // Each registry-typed argument is cast to the type the main constructor takes; an argument
        // that does not implement that type throws ClassCastException here.
        this((IconLoader2) host, (IconPackSource) settingsModel, itemHolder, iconCache, preferences, (PreferenceStore) preferenceStore, launcherModel, packListener, settingsHolder, (CoroutineScopeHolder) coroutineScope, iconPackInit, (IconModel) iconModel);
    }
}
