package app.launcher;

import java.lang.ref.WeakReference;

import ninja.sesame.lib.bridge.v1.SesameFrontend;

/**
 * Sesame's answer to IntegrationStateTask's request to switch the integration on or off: when Sesame
 * applied it, the options reconnect for the new state; when it did not, the Sesame card's action runs
 * (Sesame's settings, or its store page when the app is missing), started from the referenced screen.
 */
public final class IntegrationStateCallback implements SesameFrontend.IntegrationStateListener {
    public final ShortcutOptions options;
    public final WeakReference reference;
    public final boolean enable;

    public IntegrationStateCallback(ShortcutOptions options, WeakReference reference, boolean enable) {
        this.options = options;
        this.reference = reference;
        this.enable = enable;
    }

    @Override
    public void onIntegrationStateResult(boolean applied) {
        if (applied) {
            if (this.enable && this.options.launcherModel.hasSubscription()) {
                this.options.setPermissionSeen(true);
            }
            this.options.updateConnection();
        } else {
            this.options.close(true, this.reference);
        }
    }
}
