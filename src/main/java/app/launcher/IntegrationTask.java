/*
 * Decides what the Sesame card does from three flags. When the integration is on, it may open
 * Sesame's app settings. When the Sesame callback isn't enabled, it may open the store page.
 * Otherwise it reconnects the options. Both activity starts happen only when interactive is set.
 */
package app.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.lang.ref.WeakReference;

import ninja.sesame.lib.bridge.v1.SesameFrontend;

/**
 * The Sesame card's action (ShortcutOptions.close): with the integration on, opens Sesame's settings for
 * this launcher; without the Sesame app, its store page; otherwise marks the permission step seen (for
 * subscribers) and reconnects.
 */
public final class IntegrationTask implements Runnable {
    public final Context context;
    public final ShortcutOptions options;
    public final boolean subscribed;
    public final boolean enabled;
    public final boolean interactive;
    public final WeakReference reference;

    public IntegrationTask(Context context, ShortcutOptions options, boolean subscribed, boolean enabled, boolean interactive, WeakReference reference) {
        this.context = context;
        this.options = options;
        this.subscribed = subscribed;
        this.enabled = enabled;
        this.interactive = interactive;
        this.reference = reference;
    }

    @Override
    public void run() {
        if (this.enabled) {
            if (this.interactive) {
                start(SesameFrontend.createAppConfigIntent(this.context.getPackageName()));
            }
            return;
        }
        // Reached only when enabled is false; a disabled Sesame callback stops here without
        // reconnecting.
        if (!this.options.sesameCallback.enabled) {
            if (this.interactive) {
                start(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ninja.sesame.app.edge")));
            }
            return;
        }
        // Non-subscribers skip marking the permission step seen but still reconnect.
        if (this.subscribed) {
            this.options.setPermissionSeen(true);
        }
        this.options.updateConnection();
    }

    private void start(Intent intent) {
        if (intent == null) {
            return;
        }
        Object target = this.reference != null ? this.reference.get() : null;
        // The referenced activity is used while it is still alive; otherwise the stored context
        // starts the intent.
        Context starter = target instanceof Activity ? (Activity) target : this.context;
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so it
        // is added in that case.
        if (!(starter instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            starter.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            TraceLog.logger.debug("no activity for the Sesame intent");
        }
    }
}
