/*
 * Parcelable result holding a sequence number, a ConnectionResult and an AccountAccessorRequest,
 * written in the SafeParcel field-id format.
 */
package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableResult extends AbstractSafeParcelable {

    /**
     * The creator's reading code must use the same field ids 1 to 3 as writeToParcel.
     */
    public static final Parcelable.Creator<ParcelableResult> CREATOR = new ParcelCreator(25);

    public final int sequence;
    public final ConnectionResult payload;
    public final AccountAccessorRequest extras;

    public ParcelableResult(int sequence, ConnectionResult payload, AccountAccessorRequest extras) {
        this.sequence = sequence;
        this.payload = payload;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position lets finishObjectHeader write the total length once all fields are
        // written.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.sequence);
        // With false as the last argument, a null payload or extras is left out, not written as
        // null.
        SafeParcelWriter.writeParcelable(parcel, 2, this.payload, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.extras, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
