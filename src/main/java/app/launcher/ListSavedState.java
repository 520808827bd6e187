/*
 * Wraps the superclass's saved view state and appends one nested parcelable, read back in the same
 * order it was written.
 */
package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.customview.view.AbsSavedState;

/**
 * A recycler view's saved state (SavedStateCreator kind 7): its layout manager's state.
 */
public final class ListSavedState extends AbsSavedState {
    public Parcelable layoutState;

    public ListSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // Without a given loader, the layout manager class's own loader unmarshals the nested
        // state; this read must follow super's.
        layoutState = source.readParcelable(loader != null ? loader : RecyclerView.LayoutManager.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(layoutState, 0);
    }
}
