package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a LayoutRequest back from the three ints its writeToParcel wrote (position, size, offset); the request read
 * back is initialized, as the one written was.
 */
public final class LayoutRequestCreator implements Parcelable.Creator<LayoutRequest> {

    @Override
    public LayoutRequest createFromParcel(Parcel parcel) {
        LayoutRequest request = new LayoutRequest();
        request.position = parcel.readInt();
        request.size = parcel.readInt();
        request.offset = parcel.readInt();
        request.initialized = true;
        return request;
    }

    @Override
    public LayoutRequest[] newArray(int size) {
        return new LayoutRequest[size];
    }
}
