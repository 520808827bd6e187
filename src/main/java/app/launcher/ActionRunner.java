/*
 * Runs one of several click actions as a three-argument suspend lambda, chosen by kind. invoke
 * casts its raw arguments and passes them to invokeAction. invokeAction builds a new runner with
 * the same arg, bound to the caller's continuation, and calls invokeSuspend on it straight away.
 * invokeSuspend rethrows a failed resume result, then carries out the kind's side effect and
 * returns Unit. The side effects include setting a flag, writing a preference, opening a settings
 * screen or web page, deleting a file, or regenerating an id.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

/**
 * Also implements DialogCallback, so a single instance can be handed to a dialog as its action.
 */
public final class ActionRunner extends SuspendLambda implements DialogCallback {

    /**
     * Selects the branch in both invokeAction and invokeSuspend; values 0 through 10 map to their
     * own case, and anything else falls to the default.
     */
    public final int kind;
    /**
     * Target object for the action; each kind casts it to a different type, so kind and arg must
     * match or a ClassCastException is thrown.
     */
    public final Object arg;

    public ActionRunner(Object arg, Continuation cont, int kind) {
        // Arity 3 matches the three parameters accepted by invoke(Object, Object, Object).
        super(3, cont);
        this.kind = kind;
        this.arg = arg;
    }

    // Starts a fresh copy bound to the given continuation and runs it right away.
    public final Object invokeAction(ActionContext actionContext, View view, Continuation continuation) {
        // Each branch repeats the same pattern, differing only in the cast of arg, which checks
        // the target type before the copy is built.
        switch (kind) {
            case 0: {
                ActionRunner actionRunner = new ActionRunner((SettingsController) arg, continuation, 0);
                // Unit is also passed in as the result, and throwOnFailure lets it through; the
                // caller always gets Unit back, as the body finishes at once.
                Unit unitResult = Unit.INSTANCE;
                actionRunner.invokeSuspend(unitResult);
                return unitResult;
            }
            case 1: {
                ActionRunner actionRunner2 = new ActionRunner((AppServices) arg, continuation, 1);
                Unit unitResult2 = Unit.INSTANCE;
                actionRunner2.invokeSuspend(unitResult2);
                return unitResult2;
            }
            case 2: {
                ActionRunner actionRunner3 = new ActionRunner((AccessibilityContext) arg, continuation, 2);
                Unit unitResult3 = Unit.INSTANCE;
                actionRunner3.invokeSuspend(unitResult3);
                return unitResult3;
            }
            case 3: {
                ActionRunner actionRunner4 = new ActionRunner((HomeButtonHandler) arg, continuation, 3);
                Unit unitResult4 = Unit.INSTANCE;
                actionRunner4.invokeSuspend(unitResult4);
                return unitResult4;
            }
            case 4: {
                ActionRunner actionRunner5 = new ActionRunner((PermissionChecker) arg, continuation, 4);
                Unit unitResult5 = Unit.INSTANCE;
                actionRunner5.invokeSuspend(unitResult5);
                return unitResult5;
            }
            case 5: {
                ActionRunner actionRunner6 = new ActionRunner((ReminderFlag) arg, continuation, 5);
                Unit unitResult6 = Unit.INSTANCE;
                actionRunner6.invokeSuspend(unitResult6);
                return unitResult6;
            }
            case 6: {
                ActionRunner actionRunner7 = new ActionRunner((StateHolder) arg, continuation, 6);
                Unit unitResult7 = Unit.INSTANCE;
                actionRunner7.invokeSuspend(unitResult7);
                return unitResult7;
            }
            case 7: {
                ActionRunner actionRunner8 = new ActionRunner((Context) arg, continuation, 7);
                Unit unitResult8 = Unit.INSTANCE;
                actionRunner8.invokeSuspend(unitResult8);
                return unitResult8;
            }
            case 8: {
                ActionRunner actionRunner9 = new ActionRunner((File) arg, continuation, 8);
                Unit unitResult9 = Unit.INSTANCE;
                actionRunner9.invokeSuspend(unitResult9);
                return unitResult9;
            }
            case 9: {
                ActionRunner actionRunner10 = new ActionRunner((FontManager) arg, continuation, 9);
                Unit unitResult10 = Unit.INSTANCE;
                actionRunner10.invokeSuspend(unitResult10);
                return unitResult10;
            }
            case 10: {
                ActionRunner actionRunner11 = new ActionRunner((InstallIdProvider) arg, continuation, 10);
                Unit unitResult11 = Unit.INSTANCE;
                actionRunner11.invokeSuspend(unitResult11);
                return unitResult11;
            }
            default: {
                // The copy is given kind 11 rather than the current kind, so any unmapped kind
                // becomes 11 and still reaches the default branch.
                ActionRunner actionRunner12 = new ActionRunner((ErrorHandler) arg, continuation, 11);
                Unit unitResult12 = Unit.INSTANCE;
                actionRunner12.invokeSuspend(unitResult12);
                return unitResult12;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A caller passing arguments of the wrong types fails here with a ClassCastException
        // before any action runs.
        return invokeAction((ActionContext) obj, (View) obj2, (Continuation) obj3);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unitResult = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                // Rethrows the exception if obj is a failure result; with the Unit passed in by
                // invokeAction it returns normally.
                ResultHelper.throwOnFailure(obj);
                ((SettingsController) arg).settings.setFlag(true, 8L);
                return unitResult;
            }
            // Sets a flag on the feature flags object, which must actually be an OnboardingManager
            // for the cast to succeed.
            case 1: {
                ResultHelper.throwOnFailure(obj);
                ((OnboardingManager) ((AppServices) arg).featureFlags).setFlag(true, 2L);
                return unitResult;
            }
            case 2:
                ResultHelper.throwOnFailure(obj);
                // Persists false under the lock-screen-action key, turning that action off.
                CommonUtils.putBoolean(((AccessibilityContext) arg).prefs,
                        "dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED", false);
                return unitResult;
            case 3: {
                ResultHelper.throwOnFailure(obj);
                HomeButtonHandler homeButtonHandler = (HomeButtonHandler) arg;
                // Clears the in-memory field before writing the preference, so the running handler
                // stops checking even before the stored value is read back.
                homeButtonHandler.checkSamsungRecentAppsGesture = false;
                CommonUtils.putBoolean(homeButtonHandler.prefs,
                        "dralalio.launcher.key.CHECK_FOR_SAMSUNG_RECENT_APPS_GESTURE", false);
                return unitResult;
            }
            case 4: {
                ResultHelper.throwOnFailure(obj);
                PermissionChecker permissionChecker = (PermissionChecker) arg;
                // Kotlin-style null check: throws NullPointerException here if arg is null.
                permissionChecker.getClass();
                // Targets the system app-details screen for the fixed package name, which is built
                // as a package: URI.
                Intent data = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", "dralalio.launcher", null));
                Context context = permissionChecker.getContext();
                // Launches with no extra options bundle, using the checker's context.
                ViewUtils.startActivity(context, data, null);
                return unitResult;
            }
            case 5:
                // Empties the state collection held by the reminder flag.
                ResultHelper.throwOnFailure(obj);
                ((ReminderFlag) arg).state.clear();
                return unitResult;
            case 6:
                ResultHelper.throwOnFailure(obj);
                ((StateHolder) arg).reload();
                return unitResult;
            case 7:
                ResultHelper.throwOnFailure(obj);
                // Opens a fixed help article in a custom tab, using arg as the context.
                BrowserHelper.openCustomTab((Context) arg, "https://help.homescreen.example/article/20-sesame-integration");
                return unitResult;
            case 8:
                ResultHelper.throwOnFailure(obj);
                // A SecurityException from delete is caught and logged, so the action still
                // completes with Unit.
                try {
                    ((File) arg).delete();
                    return unitResult;
                } catch (SecurityException e) {
                    ErrorLogger.log(e);
                    return unitResult;
                }
            case 9: {
                ResultHelper.throwOnFailure(obj);
                FontManager fontManager = (FontManager) arg;
                // Font type 3 skips both the event and the panel update; else Apply switches to it.
                if (fontManager.getFontType() != 3) {
                    // The type is stored before the event is logged and the delayed panel update
                    // is launched, so both see font type 3.
                    fontManager.setFontType(3);
                    CursorUtil.logEvent(fontManager.eventBus, "font_changed");
                    CoroutineUtils.launch(fontManager.owner, null, new DelayedPanelUpdateCoroutine(fontManager, null), 3);
                    return unitResult;
                }
                return unitResult;
            }
            case 10: {
                ResultHelper.throwOnFailure(obj);
                InstallIdProvider installIdProvider = (InstallIdProvider) arg;
                // Replaces any earlier id with a freshly generated one.
                installIdProvider.installId = installIdProvider.generate();
                return unitResult;
            }
            default: {
                // Default branch: covers kind 11 and any other unmapped kind, and asks the retry
                // handler to open connectivity settings.
                ResultHelper.throwOnFailure(obj);
                ((ApiClient) ((ErrorHandler) arg).onRetry).openConnectivitySettings();
                return unitResult;
            }
        }
    }
}
