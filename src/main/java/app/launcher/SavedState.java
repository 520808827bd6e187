/*
 * Saves a sparse array of Parcelables keyed by int alongside the parent view state. The parcel
 * layout is the super state, then a count, then an int array of that many keys, then a Parcelable
 * array of the same length; the parcel constructor reads these in the same order, so both sides
 * must change together.
 */
package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.customview.view.AbsSavedState;

public final class SavedState extends AbsSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator(2);
    public SparseArray savedParcelables;

    public SavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        // readIntArray needs an array whose length matches the written one, which is why the count
        // is read first and used to size keys.
        int count = parcel.readInt();
        int[] keys = new int[count];
        parcel.readIntArray(keys);
        Parcelable[] parcelables = parcel.readParcelableArray(loader);
        savedParcelables = new SparseArray(count);
        for (int i = 0; i < count; i++) {
            savedParcelables.append(keys[i], parcelables[i]);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(getSuperState(), i);
        SparseArray sparseArray = this.savedParcelables;
        int index = 0;
        // A null array is written as count 0 with two empty arrays, so it reads back as an empty
        // SparseArray rather than null.
        int size = sparseArray != null ? sparseArray.size() : 0;
        parcel.writeInt(size);
        int[] keys = new int[size];
        Parcelable[] parcelables = new Parcelable[size];
        for (; index < size; index++) {
            keys[index] = this.savedParcelables.keyAt(index);
            parcelables[index] = (Parcelable) this.savedParcelables.valueAt(index);
        }
        parcel.writeIntArray(keys);
        parcel.writeParcelableArray(parcelables, i);
    }

    public SavedState(Parcelable superState) {
        super(superState);
    }
}
