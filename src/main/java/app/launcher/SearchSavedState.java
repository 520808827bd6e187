/*
 * Saves a search view's iconified flag in a Parcel, written after the superclass's state and read
 * back in that same order.
 */
package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.customview.view.AbsSavedState;

/**
 * A search view's saved state (SavedStateCreator kind 9): whether it is iconified.
 */
public final class SearchSavedState extends AbsSavedState {
    public boolean isIconified;

    public SearchSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // Reads the Boolean that writeToParcel boxed with writeValue and unboxes it.
        isIconified = (Boolean) source.readValue(null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(isIconified);
    }
}
