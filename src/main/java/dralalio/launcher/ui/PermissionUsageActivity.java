/*
 * Shows the name and description of the permission group named in the launching intent as a dialog
 * over an otherwise empty layout. onCreate does all the work: it stops early when the feature flag
 * is off, then resolves the group's label through PackageManager and its description through a
 * lookup. It passes both texts to a dialog presenter shown by the activity's dialog manager.
 * getRootView returns null until onCreate has inflated the layout.
 */
package dralalio.launcher.ui;

import android.annotation.TargetApi;
import android.content.pm.PermissionGroupInfo;
import android.os.Bundle;
import android.view.ViewGroup;

import app.launcher.ConstantsHolder;
import app.launcher.DialogContext;
import app.launcher.DialogHost;
import app.launcher.DialogManager;
import app.launcher.FeatureFlags;
import app.launcher.SettingsProxy;
import launcher.LookState;

import core.ErrorDialogTask;
import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogManagerImpl;

@TargetApi(31)
public final class PermissionUsageActivity extends ImmersiveActivity {
    public ViewGroup rootView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // With the flag off the activity closes before inflating anything, so rootView stays
            // null.
            if (!FeatureFlags.enableQuietModeApp) {
                finish();
                return;
            }
            // The theme must be set before setContentView so the inflated views pick it up.
            setTheme(((LookState) getContextWrapperFactory()).getDetailsTheme());
            setContentView(R.layout.empty_activity);
            rootView = (ViewGroup) findViewById(R.id.root_view);
            String permGroupName = getIntent().getStringExtra("android.intent.extra.PERMISSION_GROUP_NAME");
            if (permGroupName == null) {
                throw new IllegalArgumentException("Missing permission group in PermissionUsageActivity".toString());
            }
            // An unknown group name throws the checked NameNotFoundException, which the catch
            // below rethrows unchanged.
            PermissionGroupInfo groupInfo = getPackageManager().getPermissionGroupInfo(permGroupName, 0);
            CharSequence loadLabel = groupInfo.loadLabel(getPackageManager());
            CharSequence groupDescription = ((ConstantsHolder) permissionsLazy.getValue()).getGroupDescription(permGroupName);
            DialogManager dialogManager = getActivityHost();
            DialogContext dialogContext = DialogContext.PERMISSION_USAGE_DETAILS;
            ErrorDialogTask presenter = new ErrorDialogTask(loadLabel, groupDescription, this, 11);
            // Any other host type fails this cast with ClassCastException.
            DialogManagerImpl impl = (DialogManagerImpl) dialogManager;
            SettingsProxy callback = new SettingsProxy(impl, impl.settings);
            impl.show(new DialogHost(impl.context, callback, presenter), dialogContext);
        } catch (Throwable e) {
            // sneakyThrow never returns; the throw only satisfies the compiler's flow check.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final DialogContext getDialogContext() {
        return DialogContext.PERMISSION_USAGE_DETAILS;
    }

    @Override
    public final ViewGroup getRootView() {
        ViewGroup viewGroup = this.rootView;
        if (viewGroup != null) {
            return viewGroup;
        }
        return null;
    }

    // View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    @Override
    public final int getExtraSystemUiFlags() {
        return 512;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as-is.
        throw (T) thrown;
    }
}
