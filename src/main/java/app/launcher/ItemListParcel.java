package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.launcher.M8c1OPNYKa;
import app.launcher.bf2y18a5QZkDZv;

/**
 * Parcelable holding an item list and two flags; CREATOR rebuilds it on the reading side.
 */
public final class ItemListParcel extends ParcelableBase {
    public static final Parcelable.Creator<ItemListParcel> CREATOR = new M8c1OPNYKa(16);
    public final List items;
    public final boolean isExpanded;
    public final boolean isPinned;

    public ItemListParcel(ArrayList items, boolean isExpanded, boolean isPinned) {
        super();
        this.items = items;
        this.isExpanded = isExpanded;
        this.isPinned = isPinned;
    }

    @java.lang.Override()
    public final void writeToParcel(Parcel parcel, int flags) {
        // start of the written object; closed again once all fields are written
        int headerStart = bf2y18a5QZkDZv.RCTnTCTHtD30t(parcel, 20293);
        // Field ids 1 to 3 must match the ids CREATOR reads back; changing one breaks existing
        // parcels. The list is written through a read-only view.
        bf2y18a5QZkDZv.kafibKncUbwbYCaGPqIOr(parcel, 1, Collections.unmodifiableList(items));
        bf2y18a5QZkDZv.PiwGYGPKK09H17(parcel, 2, isExpanded);
        bf2y18a5QZkDZv.PiwGYGPKK09H17(parcel, 3, isPinned);
        // Closes the object using the start position returned above.
        bf2y18a5QZkDZv.ZKFEcBo2OwJe58XG6GuzPv(parcel, headerStart);
    }
}
