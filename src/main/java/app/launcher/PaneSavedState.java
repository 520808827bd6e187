package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.customview.view.AbsSavedState;

/**
 * A sliding pane layout's saved state (SavedStateCreator kind 1): whether the pane is open and
 * its lock mode.
 */
public final class PaneSavedState extends AbsSavedState {
    public boolean isOpen;
    public int lockMode;

    public PaneSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        isOpen = source.readInt() != 0;
        lockMode = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(isOpen ? 1 : 0);
        dest.writeInt(lockMode);
    }
}
