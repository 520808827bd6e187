package launcher;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The launcher's icon cache as items see it: restored items (placeholders for apps still being
 * installed) register here when their icon is loaded, weakly, so their icons can be reloaded once
 * the app arrives without keeping the items alive. Items register from several threads.
 */
public class IconCacheStore {
    public final List<WeakReference<PackageInfoBase>> restoredItems = new CopyOnWriteArrayList<>();
}
