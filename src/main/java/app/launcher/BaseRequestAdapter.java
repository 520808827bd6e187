package app.launcher;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import launcher.PackageInfoBase;

/**
 * An adapter that turns a shown item into a request for its sink (HsiRequestAdapter): the list it shows and where an
 * item stands in it come from the subclass; the sink and the scope it works in are kept here.
 */
public abstract class BaseRequestAdapter {
    public final LauncherController sink;
    public final CoroutineScope scope;

    public BaseRequestAdapter(LauncherController sink, CoroutineScope scope) {
        this.sink = sink;
        this.scope = scope;
    }

    /** The items the adapter shows, in order. */
    public abstract List<PackageInfoBase> getItems();

    /** The request for the item at its place in getItems(), or null when it isn't shown. */
    public abstract HsiRequest findRequestPosition(PackageInfoBase item);
}
