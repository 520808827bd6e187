/*
 * Wraps a platform ActionProvider and forwards visibility checks and action-view creation to it.
 * attach stores the owner and registers this wrapper as the provider's visibility listener. From
 * then on, each visibility change the provider reports is passed on to that owner. Changes that
 * arrive before attach are dropped.
 */
package app.launcher;

import android.view.ActionProvider;
import android.view.MenuItem;
import android.view.View;

public final class ActionProviderWrapper extends ActionProviderBase implements ActionProvider.VisibilityListener {
    public ProviderOwner providerOwner;

    public ActionProviderWrapper(MenuHost host, ActionProvider provider) {
        super(host, provider);
    }

    @Override
    public final boolean overridesItemVisibility() {
        return provider.overridesItemVisibility();
    }

    @Override
    public final View onCreateActionView(MenuItem item) {
        return provider.onCreateActionView(item);
    }

    @Override
    public final boolean isVisible() {
        return provider.isVisible();
    }

    @Override
    public final void attach(ProviderOwner owner) {
        this.providerOwner = owner;
        // Registering after the owner is stored means the first callback already has someone to
        // forward to.
        provider.setVisibilityListener(this);
    }

    @Override
    public final void onActionProviderVisibilityChanged(boolean visible) {
        ProviderOwner po = providerOwner;
        if (po != null) {
            // The owning menu item marks its menu's visible items stale and refreshes it.
            po.onActionProviderVisibilityChanged(visible);
        }
    }
}
