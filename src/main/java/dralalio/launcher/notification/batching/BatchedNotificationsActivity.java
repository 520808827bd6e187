/*
 * Shows notification batches on an immersive screen. onCreate sets the theme, inflates an empty
 * layout and keeps its root view. It then takes the summary batcher from the current
 * NotificationListener. If there is no listener or no batcher, the activity finishes at once.
 * Otherwise it combines the batcher, a callback and lazily built batch settings into a
 * PaletteUpdater. It then launches a NotificationBatchTask with that updater in the activity's
 * lifecycle scope. When the activity is destroyed, any dialog shown through its host is dismissed.
 */
package dralalio.launcher.notification.batching;

import android.os.Bundle;
import android.view.ViewGroup;

import app.launcher.SourceSpec;
import app.launcher.CoroutineUtils;
import app.launcher.DialogContext;
import app.launcher.DialogController;
import app.launcher.LauncherSuspendLambda;
import app.launcher.LazyFactory;
import app.launcher.LazyHelper;
import launcher.LookState;
import app.launcher.NotificationBatchTask;
import app.launcher.NotificationListenerRef;
import app.launcher.PaletteUpdater;
import app.launcher.ValueProvider;
import launcher.DeferredSource;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.ui.ImmersiveActivity;

public final class BatchedNotificationsActivity extends ImmersiveActivity {
    public static final int INITIAL_BATCH_INDEX = 0;
    public ViewGroup rootView;

    /**
     * The lazy wrapper is set up in the constructor, but its value is first built in onCreate. It
     * is built only when a summary batcher exists.
     */
    public final ValueProvider batchSettingsLazy;

    public BatchedNotificationsActivity() {
        batchSettingsLazy = LazyHelper.lazy(1,
                new LazyFactory(this, 11));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DeferredSource deferred;
        DeferredSource summaryBatcher;
        SourceSpec batchSettings;
        super.onCreate(savedInstanceState);

        LookState lookState = (LookState) getContextWrapperFactory();
        setTheme(lookState.getDetailsTheme());

        setContentView(R.layout.empty_activity);
        // rootView is only set here, so getRootView gives null until onCreate has reached this
        // line.
        rootView = findViewById(R.id.root_view);

        NotificationListener.Companion.getClass();
        // The listener can be null, for example when no listener instance is registered, so every
        // step after this checks for null.
        NotificationListener notificationListener = NotificationListenerRef.getListener();
        if (notificationListener != null) {
            deferred = notificationListener.summaryBatcher;
        } else {
            deferred = null;
        }

        summaryBatcher = deferred;
        if (summaryBatcher != null) {
            batchSettings = (SourceSpec) batchSettingsLazy.getValue();
            LauncherSuspendLambda callback = new LauncherSuspendLambda(18, this);
            PaletteUpdater updater = new PaletteUpdater(summaryBatcher, callback, batchSettings);

            // The task gets the updater and this activity, and it runs in the coroutine scope that
            // LazyHelper.lifecycleScope returns for this activity.
            CoroutineUtils.launch(LazyHelper.lifecycleScope(this), null, new NotificationBatchTask(updater, this, null), 3);
        } else {
            // With no batcher there is nothing to show, so the activity closes without starting
            // any task.
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Calling super.onDestroy first still leaves getActivityHost usable for dismissing the
        // dialog afterwards.
        DialogController.dismissDialog(getActivityHost(), null, false, null, 5);
    }

    @Override
    public final DialogContext getDialogContext() {
        return DialogContext.NOTIFICATION_BATCH;
    }

    @Override
    public final ViewGroup getRootView() {
        ViewGroup viewGroup = rootView;
        if (viewGroup != null) {
            return viewGroup;
        }

        return null;
    }

    @Override
    public final int getExtraSystemUiFlags() {
        return 512;
    }
}
