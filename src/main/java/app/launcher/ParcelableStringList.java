package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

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
        int beginHeader = ApiRequestKt.beginHeader(parcel, 20293);
        List list = this.items;
        if (list != null) {
            int beginHeader2 = ApiRequestKt.beginHeader(parcel, 1);
            parcel.writeStringList(list);
            ApiRequestKt.finishHeader(parcel, beginHeader2);
        }
        ApiRequestKt.writeString(parcel, 2, this.name);
        ApiRequestKt.finishHeader(parcel, beginHeader);
    }
}
