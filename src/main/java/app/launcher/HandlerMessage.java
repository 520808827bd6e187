/*
 * Pairs a ComponentKey with an Android Message, and exposes a shared companion and a default value
 * provider that are built once when the class loads.
 */
package app.launcher;

import android.os.Message;

public final class HandlerMessage {
    public static final HandlerMessageCompanion Companion;
    public static final ValueProvider DEFAULT_SPEC;
    public final ComponentKey callback;
    public final Message message;

    static {
        Companion = new HandlerMessageCompanion();
        DEFAULT_SPEC = new LazyProvider(DefaultMode.INSTANCE);
    }

    public HandlerMessage(final ComponentKey callback, final Message message) {
        this.callback = callback;
        this.message = message;
    }
}
