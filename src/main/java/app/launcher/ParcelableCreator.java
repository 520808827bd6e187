package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * One creator class for several parcelables; kind picks the type (1 = Bounds, 24 = ParcelableFlags).
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 1:
                return new Bounds(parcel);
            case 24:
                return readFlags(parcel);
            default:
                throw new IllegalStateException("No parcelable of kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 1:
                return new Bounds[size];
            case 24:
                return new ParcelableFlags[size];
            default:
                throw new IllegalStateException("No parcelable of kind " + this.kind);
        }
    }

    /**
     * Reads the fields ParcelableFlags.writeToParcel writes by their ids; unknown ids are skipped
     * and missing ones keep their defaults.
     */
    private static ParcelableFlags readFlags(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int level = 0;
        boolean isActive = false;
        boolean isPinned = false;
        int startOffset = 0;
        int endOffset = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    level = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    isActive = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    isPinned = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    startOffset = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    endOffset = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableFlags(level, isActive, isPinned, startOffset, endOffset);
    }
}
