package app.launcher;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;

public final class PackageLabelLoader {
    public final Context context;

    public PackageLabelLoader(Context context) {
        this.context = context;
    }

    /**
     * Returns null when the package info, its application info or a non-empty label is missing; an
     * empty label is treated the same as none.
     */
    public static AppInfo loadAppInfo(PackageManager packageManager, String packageName) {
        PackageInfo packageInfo = PackageHelper.getPackageInfo(packageManager, packageName);
        if (packageInfo == null) {
            return null;
        } else {
            PackageItemInfo applicationInfo = packageInfo.applicationInfo;
            if (applicationInfo == null) {
                return null;
            } else {
                CharSequence label = applicationInfo.loadLabel(packageManager);
                label = label.length() == 0 ? null : label;
                // The fourth flag is false only for the package
                // "ginlemon.iconpackstudio.exported".
                return label == null ? null : new AppInfo(packageName, label.toString(),
                        PackageHelper.getAppCategory(packageInfo),
                        !StringUtils.areEqual(packageName, "ginlemon.iconpackstudio.exported"), false);
            }
        }
    }

    /**
     * The installed icon packs (apps answering the ADW / Nova icon theme intents) as the launcher's app items
     * (WidgetStateStore's slots, hidden apps too), one per package, sorted by label (IconLoader's pack sheets).
     */
    public final java.util.List<IconPackInfo> loadPacks() {
        PackageManager packageManager = this.context.getPackageManager();
        java.util.LinkedHashSet<String> packages = new java.util.LinkedHashSet<>();
        for (String action : new String[] {"org.adw.launcher.THEMES", "com.novalauncher.THEME"}) {
            for (android.content.pm.ResolveInfo info : packageManager.queryIntentActivities(new android.content.Intent(action), 0)) {
                packages.add(info.activityInfo.packageName);
            }
        }
        launcher.WidgetStateStore store = (launcher.WidgetStateStore) ServiceLocator.koin().scopeRegistry.rootScope
                .get(null, ClassKey.of(launcher.WidgetStateStore.class), null);
        java.util.ArrayList<IconPackInfo> packs = new java.util.ArrayList<>();
        IconPackInfo[] apps = store.slots;
        if (apps != null) {
            for (IconPackInfo app : apps) {
                // packages.remove keeps one item per package (a pack with several activities)
                if (app != null && packages.remove(app.getUser().packageName)) {
                    packs.add(app);
                }
            }
        }
        java.util.Collections.sort(packs, (a, b) -> String.CASE_INSENSITIVE_ORDER.compare(a.getLabel(), b.getLabel()));
        return packs;
    }

    /**
     * The pack an apply request names (ApplyIconPackActivity: the pack's package) with its app icon, or null when the
     * package is not an installed icon pack.
     */
    public final IconPackPreview loadPreview(Context context, String packageName) {
        for (IconPackInfo pack : loadPacks()) {
            if (pack.getUser().packageName.equals(packageName)) {
                try {
                    return new IconPackPreview(pack, context.getPackageManager().getApplicationIcon(packageName));
                } catch (PackageManager.NameNotFoundException e) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * The drawable [pack]'s appfilter (`<item component="ComponentInfo{pkg/cls}" drawable="name"/>`) names for the item's
     * activity (IconLoader.loadIcon); null for items without an activity, packs without an appfilter or no entry.
     */
    public final PackIconMatch resolveIconPack(launcher.PackageInfoBase item, IconPackResources pack) {
        if (!(item instanceof IconPackInfo)) {
            return null;
        }
        String key = ((IconPackInfo) item).itemSource.componentName.toString();
        int id = pack.resources.getIdentifier("appfilter", "xml", pack.packageName);
        if (id == 0) {
            return null;
        }
        android.content.res.XmlResourceParser parser = pack.resources.getXml(id);
        try {
            while (parser.next() != org.xmlpull.v1.XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() != org.xmlpull.v1.XmlPullParser.START_TAG || !"item".equals(parser.getName())) {
                    continue;
                }
                String drawable = parser.getAttributeValue(null, "drawable");
                if (key.equals(parser.getAttributeValue(null, "component")) && drawable != null) {
                    return new PackIconMatch(pack, drawable);
                }
            }
        } catch (Exception e) {
            // an unreadable appfilter: no match, the pack's icons are browsed instead
        } finally {
            parser.close();
        }
        return null;
    }
}
