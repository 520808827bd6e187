/*
 * Saves a view's state together with one Bundle per child, keyed by string. After the superclass
 * state it writes a count, a key array and a typed Bundle array, and it reads them back in that
 * same order.
 */
package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.Bundle;
import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

/**
 * A view's saved state extended by its children (SavedStateCreator kind 11): each child's state
 * bundle under its key.
 */
public final class ChildSavedState extends AbsSavedState {
    public final SimpleArrayMap<String, Bundle> extendableStates;

    public ChildSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        int size = source.readInt();
        String[] keys = new String[size];
        // readStringArray fills a preallocated array, so the array must match the written length
        // exactly.
        source.readStringArray(keys);
        Bundle[] states = new Bundle[size];
        source.readTypedArray(states, Bundle.CREATOR);
        extendableStates = new SimpleArrayMap<>(size);
        // Keys and states pair by index: for size 2, keys[0] maps to states[0] and keys[1] to
        // states[1].
        for (int i = 0; i < size; i++) {
            extendableStates.put(keys[i], states[i]);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        int size = extendableStates.size();
        dest.writeInt(size);
        String[] keys = new String[size];
        Bundle[] states = new Bundle[size];
        // Splits the map into parallel arrays in index order so the constructor can zip them back
        // together.
        for (int i = 0; i < size; i++) {
            keys[i] = extendableStates.keyAt(i);
            states[i] = extendableStates.valueAt(i);
        }
        dest.writeStringArray(keys);
        dest.writeTypedArray(states, 0);
    }
}
