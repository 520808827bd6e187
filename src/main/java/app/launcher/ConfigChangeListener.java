/*
 * Each accept call passes the stored activity, together with the config that the holder resolves
 * for it, to the holder's current listener. The listener is read fresh on every call. The accepted
 * value is ignored, and nothing happens while the listener is null.
 */
package app.launcher;

import android.app.Activity;

public final class ConfigChangeListener implements Consumer {
    public final Activity activity;
    public final ConfigHolder callback;

    public ConfigChangeListener(ConfigHolder configHolder, Activity activity) {
        this.callback = configHolder;
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        ConfigCallback listener = this.callback.listener;
        if (listener != null) listener.apply(this.activity, this.callback.resolve(this.activity));
    }
}
