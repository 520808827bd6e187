package app.launcher;

/**
 * Registered with RemoteConfigImpl.listeners (ProPurchaseManager registers itself); which call a
 * config change makes shows in no file, so it has no members yet.
 */
public interface RemoteConfigListener {
}
