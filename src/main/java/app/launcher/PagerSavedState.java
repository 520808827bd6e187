package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.customview.view.AbsSavedState;

/**
 * A view pager's saved state (SavedStateCreator kind 6): the current page and its adapter's state,
 * read with the given class loader (or this class's).
 */
public final class PagerSavedState extends AbsSavedState {
    public int position;
    public Parcelable adapterState;
    public ClassLoader loader;

    public PagerSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        if (loader == null) {
            loader = getClass().getClassLoader();
        }
        position = source.readInt();
        adapterState = source.readParcelable(loader);
        this.loader = loader;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(position);
        dest.writeParcelable(adapterState, flags);
    }
}
