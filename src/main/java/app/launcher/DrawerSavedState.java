/*
 * Carries a drawer layout's open gravity and its four edge lock modes through a Parcel, after the
 * superclass's state. The parcel constructor reads the five ints in the same order that
 * writeToParcel writes them, so adding or moving a field means changing both places.
 */
package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.customview.view.AbsSavedState;

/**
 * A drawer layout's saved state (SavedStateCreator kind 0): the open drawer's gravity and the
 * lock mode of each edge.
 */
public final class DrawerSavedState extends AbsSavedState {
    public int openDrawerGravity;
    public int lockModeLeft;
    public int lockModeRight;
    public int lockModeStart;
    public int lockModeEnd;

    public DrawerSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        openDrawerGravity = source.readInt();
        lockModeLeft = source.readInt();
        lockModeRight = source.readInt();
        lockModeStart = source.readInt();
        lockModeEnd = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass state has to be written first, because the parcel constructor's super
        // call reads it before the five ints.
        super.writeToParcel(dest, flags);
        dest.writeInt(openDrawerGravity);
        dest.writeInt(lockModeLeft);
        dest.writeInt(lockModeRight);
        dest.writeInt(lockModeStart);
        dest.writeInt(lockModeEnd);
    }
}
