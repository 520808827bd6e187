/*
 * Handles a tap on a row of an app's details options menu, acting as a three-argument function
 * bound to one AppOptionsMenu. invoke first drops requests that report they should not be handled.
 * It then branches on the type of the tapped holder: a switch row can only toggle the item in the
 * unread feed, gated on a subscription. Any other row first logs an analytics event for some
 * actions, then runs the action by showing a dialog, launching a coroutine, starting an activity
 * or editing a feed. Most branches end by scheduling a retry on the menu's action handler,
 * branches that return early skip it, and an action with no branch throws SwitchCaseException.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.util.SwitchCaseException;

import java.util.Collections;
import java.util.Set;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import launcher.PackageInfoBase;

/**
 * Extends Kotlin's Lambda so it can be passed where a three-argument Kotlin function is expected;
 * its only state is the menu it is bound to.
 */
public final class DetailsClickHandler extends Lambda<Object> implements DialogCallback {
    /** The options menu whose onDetailsClick this stands for (the bound reference's receiver). */
    public final Object receiver;

    public DetailsClickHandler(AppOptionsMenu animationUi) {
        // The arity given to Lambda is 3, matching the three parameters of invoke.
        super(3);
        this.receiver = animationUi;
    }

    @Override
    public final Object invoke(Object request, Object source, Object target) {
        ActionRequest actionRequest = (ActionRequest) request;
        View view = (View) target;
        AppOptionsMenu animationUi = (AppOptionsMenu) this.receiver;
        // A request that should not be handled returns at once, without the retry scheduled at the
        // end.
        if (!actionRequest.shouldHandle()) return Unit.INSTANCE;
        LauncherAction action = actionRequest.action;
        PackageInfoBase item = animationUi.widgetInfo;
        if (source instanceof SwitchViewHolder) {
            // The switch has not toggled yet, so the new state is the opposite of the current one
            boolean enable = !((SwitchViewHolder) source).switchView.isChecked();
            // This switch goes through the enum switch map, so 14 is the map's value, not the raw
            // ordinal; any other action arriving from a switch row throws.
            switch (EnumSwitchMap.$SwitchMap$app$launcher$LauncherAction[action.ordinal()]) {
                case 14: {
                    boolean handled = true;
                    // Without a subscription the purchase screen opens with the DETAILS origin and
                    // the feed is left unchanged.
                    if (!animationUi.subscriptionStatus.hasSubscription()) {
                        ((ProPurchaseManager) animationUi.launcherCallbacks).openPurchaseScreen(null, PurchaseOrigin.DETAILS);
                        handled = false;
                    } else if (enable) {
                        ((FeedStore) animationUi.appDetails).unreadFeed.addItem(item);
                    } else {
                        ((FeedStore) animationUi.appDetails).unreadFeed.removeItem(item);
                    }
                    // Only a completed toggle marks the request handled for this holder; after a
                    // purchase prompt it stays unmarked, though the retry at the end is still
                    // scheduled.
                    if (handled) {
                        actionRequest.markHandled((RecyclerView.ViewHolder) source);
                    }
                    break;
                }
                default: {
                    throw new SwitchCaseException(action);
                }
            }
        } else {
            // Analytics event name for the chosen action, if it has one
            String eventName = null;
            // Matched on the raw ordinal, as is the switch below; actions not listed log nothing.
            // Ordinals 7 and 9 share one event name, as do 26 and 27, and case 4 is last, so it
            // needs no break.
            switch (action.ordinal()) {
                case 6: {
                    eventName = "details_blacklist_remove";
                    break;
                }
                case 5: {
                    eventName = "details_mu_bl_remove";
                    break;
                }
                case 17: {
                    eventName = "details_media_expanded";
                    break;
                }
                case 15: {
                    eventName = "details_uninstall";
                    break;
                }
                case 13: {
                    eventName = "details_blacklist_add";
                    break;
                }
                case 11: {
                    eventName = "details_usage_stats";
                    break;
                }
                case 9: 
                case 7: {
                    eventName = "details_favorites_add";
                    break;
                }
                case 27: 
                case 26: {
                    eventName = "details_shortcut_add";
                    break;
                }
                case 4: {
                    eventName = "details_mu_bl_add";
                }
            }
            // Logging goes through the menu's analytics consent manager and runs before the
            // action, so the event is recorded even when the action's switch throws.
            if (eventName != null) {
                CursorUtil.logEvent(animationUi.analyticsConsentManager, eventName);
            }
            // Each case carries out the action; an ordinal without a case throws
            // SwitchCaseException after any event above was logged.
            switch (action.ordinal()) {
                default: {
                    throw new SwitchCaseException(action);
                }
                case 40: {
                    ((PurchaseButtonData) animationUi.lazyEditPopUp.getValue()).onClick.invoke(view);
                    break;
                }
                case 39: {
                    SettingsActivity.Companion.start(animationUi.context, view);
                    break;
                }
                case 37: 
                case 13: {
                    DialogController.showDialog(animationUi.dialogHost, new DialogBuilderTask(item, 1, animationUi.appDetails));
                    break;
                }
                case 36: 
                case 18: {
                    // The loading flag is set before dialog 5 opens, and the method returns
                    // without scheduling the retry.
                    animationUi.settings.loading = true;
                    DialogController.showDialog(animationUi.dialogHost, new DialogContinuation(5, animationUi));
                    return Unit.INSTANCE;
                }
                case 35: 
                case 3: 
                case 2: {
                    // For EDIT_PARENT_POP_UP the target is the custom widget's own info; the other
                    // two ordinals use its current item. The pending launch is cleared before the
                    // coroutine starts.
                    PackageInfoBase launchTarget = action == LauncherAction.EDIT_PARENT_POP_UP ? ((CustomWidgetImpl) animationUi.customWidgetState).info : animationUi.customWidgetState.getItem();
                    animationUi.settings.pendingLaunch = null;
                    CoroutineUtils.launch(animationUi.launchMode, null, new DetailsCoroutine(animationUi, launchTarget, null), 3);
                    break;
                }
                case 33: {
                    new ExpandItemAction(animationUi.appRepository).invoke();
                    return Unit.INSTANCE;
                }
                case 32: {
                    // The FAB icon type defaults to 1 when unset; only a stored value of 2 passes
                    // true to the dialog.
                    boolean customIcon = animationUi.preferences.getInt("dralalio.launcher.key.FAB_ICON_TYPE", 1) == 2;
                    DialogController.showDialog(animationUi.dialogHost, new FabIconDialog(animationUi, customIcon, 0));
                    return Unit.INSTANCE;
                }
                case 31: {
                    animationUi.handleEvent(((FeedStore) animationUi.appDetails).starCounter);
                    break;
                }
                case 30: {
                    animationUi.handleEvent(((FeedStore) animationUi.appDetails).unreadCounter);
                    break;
                }
                case 28: 
                case 27: {
                    CoroutineUtils.launch(animationUi.launchMode, null, new DialogCheckCoroutine(animationUi, actionRequest, null), 3);
                    break;
                }
                case 29: 
                case 15: {
                    CoroutineUtils.launch(animationUi.launchMode, null, new HomeCoroutine(animationUi, null), 3);
                    break;
                }
                case 26: {
                    CoroutineUtils.launch(animationUi.launchMode, null, new ShortcutCreationCoroutine(animationUi, null), 3);
                    return Unit.INSTANCE;
                }
                case 25: {
                    CoroutineUtils.launch(animationUi.launchMode, null, new ConfirmedItemHandler(animationUi), 3);
                    break;
                }
                case 24: {
                    CoroutineUtils.launch(animationUi.launchMode, null, new SettingsCoroutine(animationUi, null), 3);
                    break;
                }
                case 23: {
                    // The dialog opens with the stored flag, false if unset; the next case reuses
                    // WidgetOptionsDialog with another key and 1 as its last argument.
                    boolean fillScreen = animationUi.preferences.getBoolean("dralalio.launcher.key.HOME_WIDGET_STACK_FILL_SCREEN", false);
                    DialogController.showDialog(animationUi.dialogHost, new WidgetOptionsDialog(fillScreen, animationUi.preferences, 0));
                    return Unit.INSTANCE;
                }
                case 22: {
                    boolean swapClock = animationUi.preferences.getBoolean("dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET", false);
                    DialogController.showDialog(animationUi.dialogHost, new WidgetOptionsDialog(swapClock, animationUi.preferences, 1));
                    return Unit.INSTANCE;
                }
                case 21: {
                    // The item must be a ResizableWidgetItem; anything else throws
                    // IllegalArgumentException before any coroutine starts.
                    if (!(item instanceof ResizableWidgetItem)) {
                        String message = "Failed requirement.".toString();
                        throw new IllegalArgumentException(message);
                    }
                    CoroutineUtils.launch(animationUi.launchMode, null, new WidgetCreationHandler(animationUi), 3);
                    break;
                }
                case 20: 
                case 19: {
                    if (!(item instanceof ResizableWidgetItem)) {
                        String message = "Failed requirement.".toString();
                        throw new IllegalArgumentException(message);
                    }
                    // With flag 128 set, the search state must be a PagingPresenter; it is marked
                    // as having a pending update, the retry is scheduled here and the method
                    // returns. Without the flag, an undo bar host is presented from the search
                    // filter's fields and no retry is scheduled.
                    if (((ResizableWidgetItem) item).hasFlag(128)) {
                        SearchState searchState = animationUi.settings.searchState();
                        if (!(searchState instanceof PagingPresenter)) {
                            String message = "Failed requirement.".toString();
                            throw new IllegalArgumentException(message);
                        }
                        ((PagingPresenter) searchState).setHasPendingUpdate(true);
                        animationUi.actionHandler.scheduleRetry();
                        return Unit.INSTANCE;
                    }
                    SurveyState filter = animationUi.searchFilter;
                    DialogController.presentDialog(animationUi.dialogHost, new UndoBarHostCreator(animationUi.screenHost, filter.filterValue, filter.repository, filter.wallpaper, filter.analytics));
                    return Unit.INSTANCE;
                }
                case 16: {
                    // Pairs the item's package name with the value getSerialNumber returns for its
                    // user, and builds a PackageTimestampWriter for that single entry from the
                    // timestamp store's scope, component, database and backup manager.
                    PackageKey packageUser = item.getUser();
                    String packageName = packageUser.packageName;
                    long lastUsed = ((ItemHolderImpl) animationUi.analytics).getSerialNumber(packageUser.user);
                    Set set = Collections.singleton(new PackageTimestamp(packageName, lastUsed));
                    Database database = animationUi.packageTimestamps.database;
                    new PackageTimestampWriter(set, animationUi.packageTimestamps.scope, animationUi.packageTimestamps.component, database, animationUi.packageTimestamps.backupManager, 1);
                    break;
                }
                case 12: {
                    CoroutineUtils.launch(animationUi.launchMode, null, new IconPackStyleContinuation(animationUi, null), 3);
                    return Unit.INSTANCE;
                }
                case 11: {
                    if (!(item instanceof IconPackInfo)) {
                        String message = "Failed requirement.".toString();
                        throw new IllegalArgumentException(message);
                    }
                    IconPackInfo shortcut = (IconPackInfo) item;
                    // The badge intent is computed lazily; when it is null, a toast shows the
                    // unknown-error string in the shortcut's context instead of starting anything.
                    Intent intent = (Intent) shortcut.lazyBadge.getValue();
                    Context shortcutContext = shortcut.getContext();
                    if (intent != null) {
                        LabelUtils.startActivityFrom(shortcutContext, intent, view);
                    } else {
                        AudioStreamMapper.showToast(shortcutContext, R.string.error_unknown, shortcutContext, 0);
                    }
                    break;
                }
                case 10: {
                    Rect bounds = LabelUtils.getViewBounds(view);
                    // Worked cases: a 200 by 100 view gives a start of x = (200 - 100) / 2 = 50, y
                    // = 0 and a 100 by 100 square; a 100 by 200 view gives x = 0, y = 50 and a 100
                    // by 100 square.
                    int measuredWidth = view.getMeasuredWidth();
                    int measuredHeight = view.getMeasuredHeight();
                    // Scale up from a centered square of the view
                    Bundle bundle = (measuredWidth >= measuredHeight
                            ? android.app.ActivityOptions.makeScaleUpAnimation(view, (measuredWidth - measuredHeight) / 2, 0, measuredHeight, measuredHeight)
                            : android.app.ActivityOptions.makeScaleUpAnimation(view, 0, (measuredHeight - measuredWidth) / 2, measuredWidth, measuredWidth))
                            .toBundle();
                    // The fallback to an empty bundle lets the splash screen style still be added.
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    // When the build flag is on, splash style 1 is requested; the view's bounds
                    // and this bundle are then passed to the item's launch.
                    if (BuildFlags.splashScreen) {
                        bundle.putInt("android.activity.splashScreenStyle", 1);
                    }
                    item.launch(animationUi.launchHost, bounds, bundle);
                    break;
                }
                case 8: {
                    animationUi.settings.pendingLaunch = null;
                    // Clears the pending launch and applies the favourites' editor built from the
                    // existing listener callback, wallpaper and config.
                    SetupParams params = animationUi.screenHost.blurController;
                    animationUi.screenHost.applyScreen(new SetupTask(null, params.action, params.config, params.store));
                    break;
                }
                case 7: 
                case 9: {
                    ((FeedStore) animationUi.appDetails).starred.addItem(item);
                    animationUi.settings.pendingLaunch = null;
                    // Shows the added favourite in the favourites' editor, as "Edit favorites" (8) does.
                    SetupParams params = animationUi.screenHost.blurController;
                    animationUi.screenHost.applyScreen(new SetupTask(null, params.action, params.config, params.store));
                    break;
                }
                case 6: {
                    ((FeedStore) animationUi.appDetails).settingsFeed.remove(item);
                    break;
                }
                case 5: {
                    ((FeedStore) animationUi.appDetails).allFeed.removeItem(item);
                    break;
                }
                case 4: {
                    ((FeedStore) animationUi.appDetails).allFeed.addItem(item);
                    break;
                }
                case 1: {
                    // Builds a VIEW intent whose data has the market scheme, details authority and
                    // the package name as its id query parameter, with a referrer of the
                    // android-app scheme naming this app's own package.
                    String packageName = item.getUser().packageName;
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(new Uri.Builder().scheme("market").authority("details").appendQueryParameter("id", packageName).build());
                    intent.putExtra("android.intent.extra.REFERRER", new Uri.Builder().scheme("android-app").authority(animationUi.context.getPackageName()).build());
                    LabelUtils.startActivityFrom(animationUi.context, intent, view);
                    break;
                }
            }
        }
        // Reached after every branch that breaks, including the switch-row toggle and a declined
        // purchase.
        animationUi.actionHandler.scheduleRetry();
        return Unit.INSTANCE;
    }
}
