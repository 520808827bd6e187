/*
 * Both methods switch on kind. Kind 0 rebuilds a DragSavedState from the parcel or makes an array
 * of them, and any other kind throws IllegalStateException.
 */
package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator of the app's saved view states, chosen by kind: 0 = DragSavedState.
 */
public final class DragStateCreator implements Parcelable.Creator {
    public final int kind;

    public DragStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        switch (this.kind) {
            case 0:
                return new DragSavedState(in);
            default:
                throw new IllegalStateException("No saved state of kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                // A DragSavedState array rather than an Object array, so typed-array reads from a
                // Parcel get the matching element type.
                return new DragSavedState[size];
            default:
                throw new IllegalStateException("No saved state of kind " + this.kind);
        }
    }
}
