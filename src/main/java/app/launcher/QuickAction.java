/*
 * Defines the launcher's built-in quick actions, each chosen by an integer id that fixes its
 * label, icon, owning package and behaviour. The constructor resolves label and icon through two
 * id lookups and passes them to ActionItem, so an id outside the handled set throws
 * SwitchCaseException there. performAction casts the callbacks to AppActionHandler, runs the
 * branch for the id and then reports the action through CursorUtil.onActionPerformed. Only id 24
 * is non-removable and loads content, a recently-installed list fetched in loadContent.
 */
package app.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.util.SwitchCaseException;
import dralalio.launcher.util.exception.ActivityLaunchFailedException;
import kotlinx.coroutines.CoroutineScope;

public final class QuickAction extends ActionItem {
    public static final QuickActionCompanion Companion = new QuickActionCompanion();
    /**
     * Every lookup and every performAction branch tests this id, which is fixed at construction.
     */
    public final int actionId;
    /**
     * False only for id 24, whose i == 24 flag is also passed to ActionItem.
     */
    public final boolean removable;

    public QuickAction(int i, final DatabaseDependencies databaseDependencies) {
        // Label and icon are resolved before the object exists, so an unknown id fails here; for
        // example id 21 gives R.string.pref_title with ic_settings_24dp, and id 7 gives
        // lock_screen with ic_power_settings_24dp.
        super(databaseDependencies, 0, databaseDependencies.context.getResources().getString(labelResId(i)), iconResId(i), null, ItemKind.ACTION, i, true, i == 24, componentKey(i, databaseDependencies), 18);
        this.actionId = i;
        this.removable = i != 24;
    }

    /**
     * The nested inequality tests act as a switch: each listed id returns its string resource, and
     * any other id falls into the inner switch, whose default throws SwitchCaseException.
     */
    private static int labelResId(int i) {
        Companion.getClass();
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 6) {
                            if (i != 7) {
                                if (i != 20) {
                                    if (i != 21) {
                                        if (i != 24) {
                                            if (i != 90) {
                                                switch (i) {
                                                    case 16:
                                                        return R.string.turn_off_work_apps;
                                                    case 17:
                                                        return R.string.turn_on_work_apps;
                                                    case 18:
                                                        return R.string.toggle_leisure_feed;
                                                    default:
                                                        throw new SwitchCaseException(i);
                                                }
                                            }
                                            return R.string.niagara_coin;
                                        }
                                        return R.string.recently_installed_apps_popup_title;
                                    }
                                    return R.string.pref_title;
                                }
                                return R.string.niagara_pro;
                            }
                            return R.string.lock_screen;
                        }
                        return R.string.google_news_feed;
                    }
                    return R.string.pref_google_button;
                }
                return R.string.voice_assistant;
            }
            return R.string.calendar_dialog_title;
        }
        return R.string.pref_category_search;
    }

    /**
     * Takes the same ids as labelResId, so both tables must change together when an id is added;
     * ids 4 and 6 share the Google icon although their labels differ.
     */
    private static int iconResId(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4 && i != 6) {
                        if (i != 7) {
                            if (i != 20) {
                                if (i != 21) {
                                    if (i != 24) {
                                        if (i != 90) {
                                            switch (i) {
                                                case 16:
                                                    return R.drawable.ic_switch_on_24dp;
                                                case 17:
                                                    return R.drawable.ic_switch_off_24dp;
                                                case 18:
                                                    return R.drawable.ic_sun_24dp;
                                                default:
                                                    throw new SwitchCaseException(i);
                                            }
                                        }
                                        return R.drawable.ic_coin;
                                    }
                                    return R.drawable.ic_history_rounded_24;
                                }
                                return R.drawable.ic_settings_24dp;
                            }
                            return R.drawable.ic_niagara_outlined_with_spark;
                        }
                        return R.drawable.ic_power_settings_24dp;
                    }
                    return R.drawable.ic_google;
                }
                return R.drawable.ic_microphone;
            }
            return R.drawable.ic_calendar_24dp;
        }
        return R.drawable.ic_search_24dp;
    }

    /**
     * Keys the item under the user from the launcher's item holder, which must be an
     * ItemHolderImpl or the cast fails; id 6 belongs to the Google search package, and every other
     * id to the launcher's own package.
     */
    private static PackageKey componentKey(int i, DatabaseDependencies databaseDependencies) {
        ItemHolderImpl itemHolderImpl;
        itemHolderImpl = (ItemHolderImpl) databaseDependencies.itemHolder;
        if (i == 6) {
            return new PackageKey("com.google.android.googlequicksearchbox", itemHolderImpl.user);
        }
        return new PackageKey("dralalio.launcher", itemHolderImpl.user);
    }

    @Override
    public final boolean isRemovable() {
        return this.removable;
    }

    @Override
    public final void performAction(final ItemInfo listCallbacks, final View view, final LayoutItem layoutItem, final Bundle bundle) {
        // Throws ClassCastException unless the callbacks are an AppActionHandler; every branch
        // below takes its dependencies from it.
        AppActionHandler appActionHandler = (AppActionHandler) listCallbacks;
        int i = this.actionId;
        if (i == 1) {
            // Search: the activity's request focuses home's search field with the keyboard, as a tap on it does.
            ((ScreenHost) appActionHandler.lazyConfig.getValue()).screenModel.getRequestFlow().tryEmit(ToolbarEvent.SHOW_KEYBOARD_FOR_TOOLBAR_EDIT_TEXT);
        } else if (i == 2) {
            // Id 2, labelled with the calendar title, leaves all of its work to the handler's
            // ioDispatcher.
            appActionHandler.ioDispatcher.open();
        } else if (i != 3) {
            Context context = appActionHandler.context;
            if (i == 4) {
                // Id 4 sends a text-assist intent pinned to the Google search package, so no other
                // app can answer it.
                LabelUtils.launchActivity(context, new Intent("com.google.android.googlequicksearchbox.TEXT_ASSIST").setPackage("com.google.android.googlequicksearchbox"), view);
            } else if (i != 6) {
                // Id 7 locks the screen through the handler's intentFactory, which must be an
                // AccessibilityContext.
                if (i == 7) {
                    ((AccessibilityContext) appActionHandler.intentFactory).lockScreen();
                } else if (i == 20) {
                    // Id 20 opens the purchase flow's screen anchored on the tapped view, with
                    // BOTTOM_HSI given as its origin.
                    PurchaseOrigin gestureDirection = PurchaseOrigin.BOTTOM_HSI;
                    ((ProPurchaseManager) appActionHandler.delayer).purchaseFlow(true, gestureDirection).screen.show(view);
                } else if (i == 21) {
                    SettingsActivity.Companion.start(context, view);
                } else if (i != 24) {
                    // Id 90 has no action of its own, but onActionPerformed below still runs for
                    // it.
                    if (i != 90) {
                        CoroutineScope coroutineScope2 = appActionHandler.scope;
                        if (i == 16) {
                            // Ids 16 and 17 launch the same work-apps toggle block on the
                            // handler's scope: true for turning work apps off, false for turning
                            // them on.
                            CoroutineUtils.launch(coroutineScope2, null, new ToggleWorkAppsBlock(appActionHandler, true, null), 3);
                        } else if (i == 17) {
                            CoroutineUtils.launch(coroutineScope2, null, new ToggleWorkAppsBlock(appActionHandler, false, null), 3);
                        } else if (i == 18) {
                            appActionHandler.leisureFeed.getClass();
                            throw new IllegalArgumentException("Failed requirement.");
                        } else {
                            throw new SwitchCaseException(this.actionId);
                        }
                    }
                } else if (view != null) {
                    // Id 24 shows its recently-installed popup anchored on the view; with no view
                    // to anchor on, it shows an unknown-error toast instead.
                    appActionHandler.coroutineHelper.showPopup(this, appActionHandler, layoutItem, view);
                } else {
                    AudioStreamMapper.showToast(context, R.string.error_unknown, context, 0);
                }
            } else {
                // Id 6 launches the Google app's SearchActivity by explicit component, as a MAIN
                // intent in the LAUNCHER category.
                ComponentName componentName = new ComponentName("com.google.android.googlequicksearchbox", "com.google.android.googlequicksearchbox.SearchActivity");
                Intent intent = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER").setComponent(componentName);
                try {
                    // the launch helper may throw this without declaring it
                    if (false) {
                        throw (ActivityLaunchFailedException) null;
                    }
                    // Unlike launchActivity, this helper signals failure by throwing, and the
                    // store fallback in the catch below is reached only that way.
                    LabelUtils.startActivityOrThrow(context, intent, view);
                } catch (ActivityLaunchFailedException unused) {
                    // Google app not launchable: open its store page instead
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(new Uri.Builder().scheme("market").authority("details").appendQueryParameter("id", "com.google.android.googlequicksearchbox").build());
                    intent2.putExtra("android.intent.extra.REFERRER", new Uri.Builder().scheme("android-app").authority(context.getPackageName()).build());
                    LabelUtils.launchActivity(context, intent2, view);
                }
            }
        } else {
            // Id 3 sends a voice-command intent with no package set, so any voice handler on the
            // device may answer it.
            LabelUtils.launchActivity(appActionHandler.context, new Intent("android.intent.action.VOICE_COMMAND"), view);
        }
        // Runs after every branch that does not throw, including id 90 and the toast path of id
        // 24.
        CursorUtil.onActionPerformed(appActionHandler, this, layoutItem);
    }

    @Override
    public final Object loadContent(AnalyticsSettings analyticsSettings, SuspendingContinuation2 suspendingContinuation2) {
        // Only id 24 has content to load; every other id returns null.
        if (this.actionId == 24) {
            return CrashReporter.loadRecentlyInstalled(analyticsSettings, new Long(1209600000L), new Integer(8), null, suspendingContinuation2, 4);
        }
        return null;
    }
}
