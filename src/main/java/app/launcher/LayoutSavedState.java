package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.customview.view.AbsSavedState;

/**
 * An app bar layout's scroll state (SavedStateCreator kind 8): whether it is fully scrolled or
 * expanded, and the first visible child with how much of it shows.
 */
public final class LayoutSavedState extends AbsSavedState {
    public boolean fullyScrolled;
    public boolean fullyExpanded;
    public int firstVisibleChildIndex;
    public float firstVisibleChildPercentageShown;
    public boolean firstVisibleChildAtMinimumHeight;

    public LayoutSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        fullyScrolled = source.readByte() != 0;
        fullyExpanded = source.readByte() != 0;
        firstVisibleChildIndex = source.readInt();
        firstVisibleChildPercentageShown = source.readFloat();
        firstVisibleChildAtMinimumHeight = source.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (fullyScrolled ? 1 : 0));
        dest.writeByte((byte) (fullyExpanded ? 1 : 0));
        dest.writeInt(firstVisibleChildIndex);
        dest.writeFloat(firstVisibleChildPercentageShown);
        dest.writeByte((byte) (firstVisibleChildAtMinimumHeight ? 1 : 0));
    }
}
