package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.customview.view.AbsSavedState;

/**
 * A tab host's saved state (SavedStateCreator kind 10): the current tab's tag.
 */
public final class TabSavedState extends AbsSavedState {
    public String curTab;

    public TabSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        curTab = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(curTab);
    }
}
