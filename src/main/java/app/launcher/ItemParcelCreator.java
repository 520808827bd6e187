package app.launcher;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ItemParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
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
                    id = SafeParcelReader.readLong(parcel, header);
                    break;
                case '\u0002':
                    parentId = SafeParcelReader.readLong(parcel, header);
                    break;
                case '\u0003':
                    hidden = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case '\u0004':
                    title = SafeParcelReader.createString(parcel, header);
                    break;
                case '\u0005':
                    componentClass = SafeParcelReader.createString(parcel, header);
                    break;
                case '\u0006':
                    icon = SafeParcelReader.createString(parcel, header);
                    break;
                case '\u0007':
                    params = SafeParcelReader.createBundle(parcel, header);
                    break;
                case '\u0008':
                    packageName = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LaunchItem(id, parentId, hidden, title, componentClass, icon, params, packageName);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LaunchItem[size];
    }
}
