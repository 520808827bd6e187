package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableResult extends ParcelableBase {

    public static final Parcelable.Creator<ParcelableResult> CREATOR = new ParcelCreator(25);

    public final int sequence;
    public final AccountInfo2 payload;
    public final AccountAccessorRequest extras;

    public ParcelableResult(int sequence, AccountInfo2 payload, AccountAccessorRequest extras) {
        this.sequence = sequence;
        this.payload = payload;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The fields are written inside a header opened here and closed by endHeader, which needs
        // the returned position.
        int header = ApiRequestKt.beginHeader(parcel, 20293);
        // Field ids 1 to 3 must match what the creator reads back.
        ApiRequestKt.writeInt(parcel, 1, this.sequence);
        // The payload and extras are written as nested parcelables with the caller's flags.
        ApiRequestKt.writeParcelable(parcel, 2, this.payload, flags);
        ApiRequestKt.writeParcelable(parcel, 3, this.extras, flags);
        ApiRequestKt.endHeader(parcel, header);
    }
}
