/*
 * Saves a scroll position into a Parcel after AbsSavedState's own data.
 */
package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.customview.view.AbsSavedState;

/**
 * A nested scroll view's saved state (SavedStateCreator kind 5): its scroll position.
 */
public final class ScrollSavedState extends AbsSavedState {
    public int scrollPosition;

    public ScrollSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // Read after super, mirroring writeToParcel's order; changing either order breaks restore.
        scrollPosition = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(scrollPosition);
    }
}
