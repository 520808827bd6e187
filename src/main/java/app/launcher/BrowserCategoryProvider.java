/*
 * Builds one category of launcher rows from a list of packages and handles the suggestion, click
 * and result callbacks for it. The constructor loads the globe icon and the category_browsers
 * label into browserCategory, and it rejects any config whose type id is not 10 or 11. buildResult
 * keeps app items whose sortKey has bit 64 set or whose package is one of two fixed names, sorts
 * them, and lists each app followed by its children. onResult sends a DialogHandle result to a
 * purchase dialog unless a subscription is active.
 */
package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import launcher.PackageInfoBase;
import kotlin.jvm.internal.Intrinsics;

public final class BrowserCategoryProvider extends AppSelectionController {
    public final FolderSource dataSource;
    public final TextDrawableItem browserCategory;
    public final KeyHandler host;
    /** The rows' load state that an app's children are listed with (the controller's loadState, as AppShortcutItem passes it). */
    public final Object itemSource = getLoadState();

    public BrowserCategoryProvider(ContainerType config, FolderSource dataSource, KeyHandler host, SessionConfig paletteChanger) {
        super(config, 2, paletteChanger, 52);

        this.dataSource = dataSource;
        this.host = host;

        Context context = getContext();
        Drawable browsersIcon = DrawableLoader.getDrawable(context, R.drawable.ic_globe);
        String categoryLabel = getContext().getString(R.string.category_browsers);
        this.browserCategory = new TextDrawableItem(browsersIcon, categoryLabel, 0L, null, 0, 28);

        Integer[] validModes = new Integer[]{10, 11};
        List validModeList = ListUtils.listOf(validModes);
        // This check runs last, after super, the fields and the category item are set up. A type
        // id other than 10 or 11 throws IllegalArgumentException with "Failed requirement.", so no
        // instance exists for other types.
        if (validModeList.contains(config.getTypeId())) {
            return;
        }

        throw new IllegalArgumentException("Failed requirement.".toString());
    }

    @Override
    public final Pair buildResult(List inputs) {
        ArrayList outputItems = new ArrayList();
        String[] googleApps = new String[]{"com.google.android.googlequicksearchbox", "com.google.android.apps.searchlite"};
        Set searchApps = SetUtils.setOf(googleApps);

        Iterable inputIterable = (Iterable) inputs;
        ArrayList viewMenuItems = new ArrayList();
        // Only IconPackInfo items can match, and other PackageInfoBase subtypes are dropped. For
        // example, sortKey 65 gives 65 & 64 = 64 and matches, while sortKey 33 gives 0 and matches
        // only if its package name is in searchApps.
        for (Object item : inputIterable) {
            PackageInfoBase packageItem = (PackageInfoBase) item;
            IconPackInfo matchedItem = null;
            if (packageItem instanceof IconPackInfo) {
                IconPackInfo appItem = (IconPackInfo) packageItem;
                // Items with flag 0x40 set, or one of the known search apps
                if ((appItem.sortKey & 64L) == 64L || searchApps.contains(packageItem.getUser().packageName)) {
                    matchedItem = appItem;
                }
            }
            if (matchedItem != null) {
                viewMenuItems.add(matchedItem);
            }
        }

        PackageInfoBase.Companion.getClass();
        // Only the matched top-level apps are sorted, in place, with the comparator from
        // PackageInfoBase.Companion, and this happens before any children are added.
        CallSupport.sortWith(viewMenuItems, PackageInfoBase.Companion.getSPAN_3());

        Iterator verboseIterator = ((Iterable) viewMenuItems).iterator();
        while (verboseIterator.hasNext()) {
            IconPackInfo appItem = (IconPackInfo) verboseIterator.next();
            outputItems.add(appItem);
            // Each app's children follow it directly, so apps A and B give A, A's children, B, B's
            // children.
            outputItems.addAll((Collection) DrawableTinter.collectChildren(itemSource, appItem, true, 2));
        }

        Pair result = null;
        // With no matching app the method returns null rather than an empty list paired with the
        // category, so callers must handle null.
        if (!outputItems.isEmpty()) {
            result = new Pair(outputItems, browserCategory);
        }
        return result;
    }

    @Override
    public final Object collectSuggestions(ArrayList allItems, Continuation continuation) {
        ItemListBuilder suggestions = new ItemListBuilder();
        FolderSource folders = dataSource;
        suggestions.add(folders.getFolder(1));
        suggestions.add(folders.getFolder(2));
        suggestions.add(folders.getFolder(3));
        suggestions.add(folders.getFolder(6));
        suggestions.add(folders.getFolder(7));
        ContainerType currentSection = ((FeedStore) owner).currentSection;
        // Folder 90 is added after the five fixed folders only when this controller's source
        // equals the owner FeedStore's current section.
        if (Intrinsics.areEqual(getSource(), currentSection)) {
            suggestions.add(folders.getFolder(90));
        }
        return ListUtils.build(suggestions);
    }

    @Override
    public final void onItemClicked(ItemListBuilder item) {
        // The click acts on the first selected package, not on the item passed in. With no
        // selection, firstOrNull gives null and nothing happens.
        PackageInfoBase appInfo = (PackageInfoBase) CallSupport.firstOrNull(getSelectedPackages());
        if (appInfo instanceof DialogHandle) {
            DialogHandle dialogHandle = (DialogHandle) appInfo;
            dialogHandle.getClass();
            if (dialogHandle.isActive()) {
                ((FeedStore) owner).loadFeedGroup(appInfo);
            }
        }
    }

    @Override
    public final void onResult(PackageInfoBase result, boolean enabled, ResultDetails callback) {
        // A result that is not a DialogHandle always goes to the superclass. A DialogHandle goes
        // there only when ProBadgeTracker, looked up from Koin's root scope on each call, reports
        // a subscription.
        boolean runSuper = true;
        if (result instanceof DialogHandle) {
            boolean isPro = ((ProBadgeTracker) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(ProBadgeTracker.class), null)).hasSubscription();
            if (!isPro) {
                runSuper = false;
            }
        }
        if (runSuper) {
            super.onResult(result, enabled, callback);
            return;
        }
        // Without a subscription, host must be a ProPurchaseManager or the cast throws. Its dialog
        // manager then shows a ManageGooglePlayAction dialog.
        ProPurchaseManager purchaseManager = (ProPurchaseManager) host;
        purchaseManager.getClass();
        ManageGooglePlayAction action = new ManageGooglePlayAction(purchaseManager, 1);
        DialogController.showDialog(purchaseManager.dialogManager, action);
    }
}
