package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import kotlin.jvm.internal.Intrinsics;

/**
 * R8's merged static helpers: Play services' safe-parcel writing (SafeParcelWriter) and equality.
 */
public final class ApiRequestKt {
    private ApiRequestKt() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /**
     * Starts a variable-length field (20293 is the whole object's header): writes the field id with
     * a length placeholder and returns the position after it, for finishHeader.
     */
    public static int beginHeader(Parcel parcel, int id) {
        if (id == 20293) {
            return SafeParcelWriter.beginObjectHeader(parcel);
        }
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Writes the length of the field begun at start into its placeholder. */
    public static void finishHeader(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /** A null string is left out. */
    public static void writeString(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }

    /** A null parcelable is left out. */
    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, false);
    }
}
