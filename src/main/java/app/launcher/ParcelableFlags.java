/*
 * Holds five flag and offset values and writes them to a Parcel in the safe-parcel format, inside
 * an object header, under field ids 1 to 5 in the order the constructor takes them.
 */
package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableFlags extends AbstractSafeParcelable {

    /**
     * Reading back goes through this creator, which has to accept the same field ids that
     * writeToParcel uses.
     */
    public static final Parcelable.Creator<ParcelableFlags> CREATOR = new ParcelableCreator(24);
    public final int endOffset;
    public final boolean isActive;
    public final boolean isPinned;
    public final int level;
    public final int startOffset;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header is finished only after the last field, so its recorded length covers all
        // five.
        int beginHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.level);
        SafeParcelWriter.writeBoolean(parcel, 2, this.isActive);
        SafeParcelWriter.writeBoolean(parcel, 3, this.isPinned);
        SafeParcelWriter.writeInt(parcel, 4, this.startOffset);
        SafeParcelWriter.writeInt(parcel, 5, this.endOffset);
        SafeParcelWriter.finishObjectHeader(parcel, beginHeader);
    }

    public ParcelableFlags(int i, boolean z, boolean z2, int i2, int i3) {
        this.level = i;
        this.isActive = z;
        this.isPinned = z2;
        this.startOffset = i2;
        this.endOffset = i3;
    }
}
