/*
 * A screen that applies the icon pack named by the intent's "packageName" extra. If that extra is
 * missing, it shows an unknown-error toast and finishes at once. Otherwise it takes the details
 * theme, inflates an empty layout and launches IconPackApplyTask in its lifecycle scope, which
 * ties the task to this activity. It reports the ADD_ITEM dialog context and the inflated root
 * view to its ImmersiveActivity base.
 */
package dralalio.launcher.icon.icon_pack;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import app.launcher.CoroutineUtils;
import app.launcher.DialogContext;
import app.launcher.IconPackApplyTask;
import app.launcher.LazyFactory;
import app.launcher.LazyHelper;
import app.launcher.ValueProvider;
import launcher.LookState;

import dralalio.launcher.R;
import dralalio.launcher.ui.ImmersiveActivity;

public final class ApplyIconPackActivity extends ImmersiveActivity {
    public final ValueProvider viewModel = LazyHelper.lazy(1, new LazyFactory(this, 0));
    public ViewGroup rootView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String packageName = getIntent().getStringExtra("packageName");
        if (packageName == null) {
            Toast.makeText(this, getString(R.string.error_unknown), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The theme must be set before setContentView so that the layout inflates with it.
        setTheme(((LookState) getContextWrapperFactory()).getDetailsTheme());
        setContentView(R.layout.empty_activity);
        rootView = findViewById(R.id.root_view);
        CoroutineUtils.launch(LazyHelper.lifecycleScope(this), null, new IconPackApplyTask(this, packageName, null), 3);
    }

    @Override
    public final DialogContext getDialogContext() {
        return DialogContext.ADD_ITEM;
    }

    @Override
    public final ViewGroup getRootView() {
        // This is null until onCreate inflates the layout, and it stays null if onCreate finished
        // early because the extra was missing.
        ViewGroup hostView = rootView;
        if (hostView != null)
            return hostView;
        return null;
    }

    @Override
    public final int getExtraSystemUiFlags() {
        return 512;
    }

    /** The dialog context this screen's dialogs are shown for (IconLoader.confirmIconPackApply). */
    public final DialogContext dialogOwner() {
        return getDialogContext();
    }
}
