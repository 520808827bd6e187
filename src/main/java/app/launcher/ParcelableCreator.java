/*
 * Rebuilds four parcelable types from a Parcel, picked by the kind given at construction. Kind 1
 * hands the raw parcel to Bounds' own constructor, while kinds 16, 23 and 24 decode safe-parcel
 * data field by field here: each reader takes the object's end offset from its header, loops over
 * field headers until the parcel position reaches it, stores each known id into a local, then
 * checks the read ended on that offset before calling the type's constructor. newArray must list
 * the same kinds as createFromParcel.
 */
package app.launcher;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

/**
 * One creator class for several parcelables; kind picks the type (1 = Bounds, 16 = ItemListParcel,
 * 23 = AccountAccessorRequest, 24 = ParcelableFlags).
 */
public final class ParcelableCreator implements Parcelable.Creator {
    /**
     * Fixed at construction; an unlisted kind fails only when a method is called, with
     * IllegalStateException.
     */
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 1:
                // Unlike the other kinds, Bounds reads its own format, so its constructor decides
                // field order and the safe-parcel header and end checks below do not apply to it.
                return new Bounds(parcel);
            case 16:
                return readItemList(parcel);
            case 23:
                return readAccessorRequest(parcel);
            case 24:
                return readFlags(parcel);
            default:
                throw new IllegalStateException("No parcelable of kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 1:
                return new Bounds[size];
            case 16:
                return new ItemListParcel[size];
            case 23:
                return new AccountAccessorRequest[size];
            case 24:
                return new ParcelableFlags[size];
            default:
                throw new IllegalStateException("No parcelable of kind " + this.kind);
        }
    }

    /**
     * Reads the fields ParcelableFlags.writeToParcel writes by their ids; unknown ids are skipped
     * and missing ones keep their defaults.
     */
    private static ParcelableFlags readFlags(Parcel parcel) {
        // The returned end offset bounds the loop; fields after it belong to whatever follows this
        // object in the parcel.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int level = 0;
        boolean isActive = false;
        boolean isPinned = false;
        int startOffset = 0;
        int endOffset = 0;
        // Example: a parcel holding only field 1 with 3 and field 4 with 10 yields level 3,
        // startOffset 10, and false, false and 0 for the other three; a repeated id keeps its last
        // value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    level = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    isActive = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    isPinned = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    startOffset = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    endOffset = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading overran the end offset, so a truncated or mislengthed field fails the
        // whole read.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableFlags(level, isActive, isPinned, startOffset, endOffset);
    }

    /**
     * Reads the fields ItemListParcel.writeToParcel writes: the location requests (1) and the two
     * flags (2, 3).
     */
    private static ItemListParcel readItemList(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null, not an empty list, when field 1 is absent, so the constructor then receives
        // null.
        ArrayList items = null;
        boolean isExpanded = false;
        boolean isPinned = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    // Each element is rebuilt through LocationRequest.CREATOR, so the list holds
                    // LocationRequest objects.
                    items = SafeParcelReader.createTypedList(parcel, header, LocationRequest.CREATOR);
                    break;
                case 2:
                    isExpanded = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    isPinned = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ItemListParcel(items, isExpanded, isPinned);
    }

    /**
     * Reads the fields AccountAccessorRequest.writeToParcel writes: version (1), accessor binder
     * (2), account (3), consent (4) and primary flag (5).
     */
    private static AccountAccessorRequest readAccessorRequest(Parcel parcel) {
        // Same loop as the other readers; only the five ids listed in the comment above are kept.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        IBinder binder = null;
        ConnectionResult account = null;
        boolean consent = false;
        boolean isPrimary = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    // Read as a raw binder; stays null when field 2 is absent.
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 3:
                    // Decoded with ConnectionResult.CREATOR, so the writer must have put that type
                    // under id 3 or this field misparses.
                    account = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    break;
                case 4:
                    consent = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    isPrimary = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field ids 1 to 5 in order; absent fields arrive as 0, null or false.
        return new AccountAccessorRequest(versionCode, binder, account, consent, isPrimary);
    }
}
