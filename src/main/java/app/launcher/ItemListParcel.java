/*
 * Parcelable that carries a list of items and two flags across process boundaries, written in the
 * SafeParcel layout with field ids 1 to 3. writeToParcel writes the fields, and the shared CREATOR
 * rebuilds instances on the reading side.
 */
package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ItemListParcel extends AbstractSafeParcelable {
    /**
     * The framework looks up this static field by name to recreate instances from a Parcel.
     */
    public static final Parcelable.Creator<ItemListParcel> CREATOR = new ParcelableCreator(16);
    public final List items;
    public final boolean isExpanded;
    public final boolean isPinned;

    public ItemListParcel(ArrayList items, boolean isExpanded, boolean isPinned) {
        super();
        // Stores the caller's list as given, so later changes to that list show up in what is
        // written.
        this.items = items;
        this.isExpanded = isExpanded;
        this.isPinned = isPinned;
    }

    @java.lang.Override()
    public final void writeToParcel(Parcel parcel, int flags) {
        // start of the written object; closed again once all fields are written
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // The ids 1, 2 and 3 must stay in step with the reader. A null items list throws in
        // unmodifiableList before this field is written.
        SafeParcelWriter.writeTypedList(parcel, 1, Collections.unmodifiableList(items), false);
        SafeParcelWriter.writeBoolean(parcel, 2, isExpanded);
        SafeParcelWriter.writeBoolean(parcel, 3, isPinned);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
