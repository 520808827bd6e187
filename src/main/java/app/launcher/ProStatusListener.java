package app.launcher;

import java.util.Collection;

/**
 * Told by the {@link Processor} each time its entitlements change (ProStatusUpdater is one).
 */
public interface ProStatusListener {
    void onEntitlementsChanged(Collection entitlements);
}
