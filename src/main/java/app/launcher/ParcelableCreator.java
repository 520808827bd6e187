package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One creator class for several parcelables; kind picks the type (1 = Bounds).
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
            default:
                throw new IllegalStateException("No parcelable of kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 1:
                return new Bounds[size];
            default:
                throw new IllegalStateException("No parcelable of kind " + this.kind);
        }
    }
}
