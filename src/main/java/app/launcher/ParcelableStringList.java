/*
 * Carries a name and a list of strings across a Parcel in the safe-parcel format, writing the list
 * as field 1 and the name as field 2 inside a length-prefixed object header.
 */
package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.List;

public final class ParcelableStringList extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableStringList> CREATOR = new ParcelCreator(23);
    public final List items;
    public final String name;

    public ParcelableStringList(String str, ArrayList arrayList) {
        this.items = arrayList;
        this.name = str;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = SafeParcelWriter.beginObjectHeader(parcel);
        List list = this.items;
        // The false flag means a null list or name is left out of the parcel rather than written
        // as an explicit null.
        SafeParcelWriter.writeStringList(parcel, 1, list, false);
        SafeParcelWriter.writeString(parcel, 2, this.name, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginHeader);
    }
}
