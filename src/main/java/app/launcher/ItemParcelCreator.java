package app.launcher;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ItemParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        long id = 0L;
        long parentId = 0L;
        boolean hidden = false;
        String title = null;
        String componentClass = null;
        String icon = null;
        Bundle params = null;
        String packageName = null;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0001':
                    id = ParcelReader.readLong(parcel, header);
                    break;
                case '\u0002':
                    parentId = ParcelReader.readLong(parcel, header);
                    break;
                case '\u0003':
                    hidden = ParcelReader.readBoolean(parcel, header);
                    break;
                case '\u0004':
                    title = ParcelReader.readString(parcel, header);
                    break;
                case '\u0005':
                    componentClass = ParcelReader.readString(parcel, header);
                    break;
                case '\u0006':
                    icon = ParcelReader.readString(parcel, header);
                    break;
                case '\u0007':
                    params = ParcelReader.readBundle(parcel, header);
                    break;
                case '\u0008':
                    packageName = ParcelReader.readString(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }

        ParcelReader.ensureAtEnd(parcel, end);
        return new LaunchItem(id, parentId, hidden, title, componentClass, icon, params, packageName);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LaunchItem[size];
    }
}
