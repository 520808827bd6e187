package app.launcher;

import android.view.View;

/**
 * An androidx action provider over a platform one: the action view comes from the wrapped
 * provider, and a visibility listener set on it is attached as the provider's owner.
 */
public abstract class ActionProviderBase extends androidx.core.view.ActionProvider {
    public final MenuHost host;
    public final android.view.ActionProvider provider;

    public ActionProviderBase(MenuHost host, android.view.ActionProvider provider) {
        super(host.context);
        this.host = host;
        this.provider = provider;
    }

    public abstract void attach(ProviderOwner owner);

    @Override
    @SuppressWarnings("deprecation")
    public View onCreateActionView() {
        return provider.onCreateActionView();
    }

    @Override
    public void setVisibilityListener(VisibilityListener listener) {
        attach(listener == null ? null : listener::onActionProviderVisibilityChanged);
    }
}
