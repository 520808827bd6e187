/*
 * Base activity for the launcher's screens: it wraps the incoming base context in a themed
 * context, installs its own layout-inflater factory, and ties a dialog manager and a result
 * navigator to the activity lifecycle. Most collaborators come from provider fields and are read
 * through typed getters that cast the provided value, while the screen host is resolved from the
 * activity's scope on each call. On resume and pause the activity adds itself to and removes
 * itself from shared tracking collections. Back presses and the Escape key go to the dialog
 * manager first, and activity and permission results are passed on to registered listeners.
 */
package app.launcher;

import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;

import dralalio.launcher.R;
import dralalio.launcher.core.LauncherApplication;
import dralalio.launcher.dialog.DialogManagerImpl;
import dralalio.launcher.ui.HomeActivity;

import launcher.LookState;

import java.util.ArrayList;

public abstract class ContextHolder2 extends AppCompatActivity
        implements ScopeHolder, HostCallbacks, WidgetHost {
    public ActionContextBase destroyable;
    /**
     * Each provider is built from this activity and an index, and the matching getter below casts
     * its value; a value of another type makes that getter throw ClassCastException.
     */
    public final ValueProvider contextWrapperLazy = LazyHelper.lazy(1, new LazyInitializer(this, 9));
    public final ValueProvider componentRegistryLazy = LazyHelper.lazy(1, new LazyInitializer(this, 10));
    public final ValueProvider activityHostLazy = LazyHelper.lazy(1, new LazyInitializer(this, 11));
    public final ValueProvider prefsLazy = LazyHelper.lazy(1, new LazyInitializer(this, 12));
    public final ValueProvider resultHostLazy = LazyHelper.lazy(1, new LazyInitializer(this, 13));
    public final ValueProvider permissionsLazy = LazyHelper.lazy(1, new LazyInitializer(this, 14));
    public final ValueProvider inputMethodManagerLazy;
    /**
     * Set to true in the constructor; onPause and onResume read it through isTrackingEnabled,
     * which subclasses may override to skip the tracking.
     */
    public final boolean trackingEnabled;

    public ContextHolder2() {
        // Created but not kept.
        LazyHelper.lazy(1, new LazyInitializer(this, 15));
        inputMethodManagerLazy = LazyHelper.lazy(3, new LauncherSuspendLambda(25, this));
        trackingEnabled = true;
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The themed wrapper is built from newBase, so a null base is rejected before any setup
        // runs.
        if (newBase == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        LauncherApplication.Companion.getClass();
        AppCompanion.init(newBase);
        // The factory must also be a LookState, or this cast fails; the themed context, not
        // newBase, becomes the activity's base.
        super.attachBaseContext(((LookState) getContextWrapperFactory()).createThemedContext(newBase));
    }

    public final IconPackInit getContextWrapperFactory() {
        return (IconPackInit) this.contextWrapperLazy.getValue();
    }

    /**
     * Default for subclasses: onBackPressed asks this only after the dialog manager declines, and
     * true stops the default back handling.
     */
    public boolean isBackHandled() {
        return false;
    }

    /** The screen this activity's dialogs belong to. */
    public abstract DialogContext getDialogContext();

    /** The activity's root view. */
    public abstract ViewGroup getRootView();

    /** WidgetHost's name for the dialog context. */
    @Override
    public DialogContext getWidgetInfo() {
        return getDialogContext();
    }

    /** WidgetHost's name for the root view. */
    @Override
    public ViewGroup getHostView() {
        return getRootView();
    }

    public final void restartActivity() {
        Intent intent = new Intent(this, getClass());
        Bundle options = ActivityOptions.makeCustomAnimation(this, R.anim.fade_in_delayed, R.anim.fade_out_from_top).toBundle();
        // The current instance is finished and a fresh one of the same concrete class is started;
        // the options bundle applies the two fade animations to the switch.
        finish();
        startActivity(intent, options);
    }

    public boolean isTrackingEnabled() {
        return this.trackingEnabled;
    }

    public final LookConfig getComponentRegistry() {
        return (LookConfig) this.componentRegistryLazy.getValue();
    }

    public final DialogManager getActivityHost() {
        return (DialogManager) this.activityHostLazy.getValue();
    }

    /** The screen host, resolved from the activity's scope on each call (IconPackApplyTask, SettingsActivity). */
    public final ScreenHost getScreenHost() {
        return (ScreenHost) ContinuationUtils.of(this).resolve(null, ClassKey.of(ScreenHost.class), null);
    }

    public final ActivityNavigator getResultHost() {
        return (ActivityNavigator) this.resultHostLazy.getValue();
    }

    public final InputMethodManager getInputMethodManager() {
        return (InputMethodManager) this.inputMethodManagerLazy.getValue();
    }

    public final void goToHomeScreen() {
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        // Limiting the HOME intent to the app's own package means no other launcher can receive
        // it.
        intent.setPackage("dralalio.launcher");
        intent.setFlags(536870912);
        intent.putExtra("dralalio.launcher.launchedItself", true);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Context context = this;
            Toast.makeText(context, getString(R.string.error_unknown), 0).show();
        } catch (Exception e2) {
            Toast.makeText(this, getString(R.string.error_something_went_wrong), 0).show();
            ErrorLogger.log(e2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        InflaterFactory.Companion.getClass();
        LayoutInflater inflater = getLayoutInflater();
        // A LayoutInflater accepts a factory only once, so one is installed only when none is set;
        // if another kind of factory is already present, the error is logged and the activity runs
        // without InflaterFactory.
        if (inflater.getFactory() == null) {
            inflater.setFactory2(new InflaterFactory(this));
        } else if (!(inflater.getFactory2() instanceof InflaterFactory)) {
            TraceLog.instance.logError("The Activity's LayoutInflater already has a factory installed so we can not install ours");
        }
        super.onCreate(savedInstanceState);
        // Only non-home screens are checked against the stored preferences; when a redirect is
        // due, the activity finishes and returns before any observers are registered.
        if (!(this instanceof HomeActivity)) {
            LauncherStartup.Companion.getClass();
            if (CompanionHelper.shouldRedirect((SharedPreferences) this.prefsLazy.getValue())) {
                finish();
                return;
            }
        }
        DialogManager dialogManager = getActivityHost();
        ((DialogManagerImpl) dialogManager).liveData.observe(this, new LiveDataObserver(0, new DialogStateContinuation((DialogManagerImpl) dialogManager, 0, this)));
        ActivityNavigator activityNavigator = (ActivityNavigator) getResultHost();
        activityNavigator.resultLiveData.observe(this, new LiveDataObserver(2, new DialogContinuation(14, this)));
    }

    @Override
    public void onStart() {
        super.onStart();
        SearchDialogState searchState = ((DialogManagerImpl) getActivityHost()).currentState();
        DialogContext context = searchState == null ? null : searchState.owner;
        // Dismisses the current dialog only when it belongs to a different context than this
        // activity's dialog context.
        if (context == null || context == getDialogContext()) {
            return;
        }
        DialogController.dismissDialog(getActivityHost(), searchState, false, null, 4);
    }

    @Override
    public void onPause() {
        // Undoes onResume; firstResumeAt removal also runs for HomeActivity, although onResume
        // never adds it there.
        if (isTrackingEnabled()) {
            getComponentRegistry().pendingTransitions.remove(this);
            getScreenHost().firstResumeAt.remove(this);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isTrackingEnabled()) {
            getComponentRegistry().pendingTransitions.add(this);
            // A screen over home goes home when home changes its screen (ScreenHost.applyScreen).
            if (!(this instanceof HomeActivity)) {
                getScreenHost().firstResumeAt.add(this);
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty arrays produce no callbacks.
        if (!(permissions.length == 0)) {
            int i = 0;
            if (!(permissions.length == grantResults.length)) {
                // Each permission needs a matching grant entry, because the loop below reads
                // grantResults at the same index.
                throw new IllegalArgumentException(OutlineHelpers.concat("permissions size (", permissions.length, " != grantResults size (", grantResults.length).toString());
            }
            PermissionChecker permissionChecker = (PermissionChecker) this.permissionsLazy.getValue();
            permissionChecker.getClass();
            if (!(permissions.length == grantResults.length)) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            int length = permissions.length;
            while (i < length) {
                String permission = permissions[i];
                int i2 = i + 1;
                // A result code of 0 becomes granted = true. For example, permissions [A, B] with
                // results [0, -1] post (A, true) and then (B, false).
                boolean z = grantResults[i] == 0;
                LazyHelper.postTask(permissionChecker.getListeners(), new RetryTask(this, permission, z));
                i = i2;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActionContextBase destroyable = this.destroyable;
        if (destroyable != null) {
            // The field is assigned elsewhere, so it may still be null here; if set, its work is
            // cancelled when the activity is destroyed.
            destroyable.cancel();
        }
    }

    @Override // android.app.Activity, android.view.KeyEvent.Callback
    public boolean onKeyDown(int i, KeyEvent event) {
        // Escape is handled like back and returns true to consume the key; every other key takes
        // the default path.
        if (i != KeyEvent.KEYCODE_ESCAPE) {
            return super.onKeyDown(i, event);
        }
        onBackPressed();
        return true;
    }

    @Override // android.app.Activity
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dots controllers recheck notification listener access whenever an activity returns
        ((ActivityNavigator) getResultHost()).startActivityForResult.notifyResult();
        // This notification runs on every result, even when no listener is registered.
        ArrayList<IndexedListener> pendingResults = ((ActivityNavigator) getResultHost()).getListeners();
        if (pendingResults.isEmpty()) {
            return;
        }
        // Listeners are walked from last to first, and every listener whose request code matches
        // is called. For example, codes [5, 7, 5] with requestCode 5 call index 2 and then index
        // 0.
        int size = pendingResults.size() - 1;
        if (size >= 0) {
            while (true) {
                int i2 = size - 1;
                IndexedListener request = pendingResults.get(size);
                if (requestCode == request.getRequestCode()) {
                    request.onResult(new ActivityResult(resultCode, data));
                }
                if (i2 < 0) {
                    return;
                } else {
                    size = i2;
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // The dialog manager handles back first, for example to close an open dialog; the
        // activity's default back runs only if neither it nor isBackHandled consumes the press.
        if (((DialogManagerImpl) getActivityHost()).handleBackPress(this, false) || isBackHandled()) {
            return;
        }
        super.onBackPressed();
    }

    /** Whether this activity runs on a large screen (DarkModePreference relaunches the theme collector there). */
    public boolean isLargeScreen() {
        return DimenUtils.isLargeScreen(this);
    }

    /** Recreates the activity so a theme change applies (DarkModePreference after the black-theme flag changes). */
    public void refreshActivity() {
        recreate();
    }
}
