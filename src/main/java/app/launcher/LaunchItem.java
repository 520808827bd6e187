/*
 * Carries one launch item through a Parcel. The constructor fills eight final fields, and
 * writeToParcel writes them as numbered safe-parcel fields inside a single object header. CREATOR
 * turns such a parcel back into an item.
 */
package app.launcher;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A safe-parcelable launch item (ItemParcelCreator reads it back): its id and parent's id, whether it is hidden,
 * its title, component class, icon, extra parameters and package, written as fields 1 to 8.
 */
public final class LaunchItem extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ItemParcelCreator();
    public final long id;
    public final long parentId;
    public final boolean hidden;
    public final String title;
    public final String componentClass;
    public final String icon;
    public final Bundle params;
    public final String packageName;

    public LaunchItem(long id, long parentId, boolean hidden, String title, String componentClass, String icon,
            Bundle params, String packageName) {
        this.id = id;
        this.parentId = parentId;
        this.hidden = hidden;
        this.title = title;
        this.componentClass = componentClass;
        this.icon = icon;
        this.params = params;
        this.packageName = packageName;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader reserves room for the header and returns where it starts.
        // finishObjectHeader then writes the object's length there, so every field write must come
        // between the two calls.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // Each field is tagged with its number, so a reader dispatches by number rather than by
        // position, and renumbering a field changes what reads it back.
        SafeParcelWriter.writeLong(parcel, 1, id);
        SafeParcelWriter.writeLong(parcel, 2, parentId);
        SafeParcelWriter.writeBoolean(parcel, 3, hidden);
        // With false, a null string writes nothing for that field rather than an explicit null, so
        // the field is simply absent on reading.
        SafeParcelWriter.writeString(parcel, 4, title, false);
        SafeParcelWriter.writeString(parcel, 5, componentClass, false);
        SafeParcelWriter.writeString(parcel, 6, icon, false);
        SafeParcelWriter.writeBundle(parcel, 7, params, false);
        SafeParcelWriter.writeString(parcel, 8, packageName, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
