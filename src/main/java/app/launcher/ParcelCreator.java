/*
 * Rebuilds one of four result objects from safe-parcel encoded data, chosen by the kind fixed at
 * construction. createFromParcel and newArray switch on the same kind values, so a kind added to
 * one must be added to the other. Every reader runs the same loop: take the object's end offset
 * from its header, read field headers until the parcel position reaches that offset, dispatch on
 * each field id into a local, then check the read stopped exactly there before calling the type's
 * constructor.
 */
package app.launcher;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * A second creator class for several parcelables (its kinds are numbered apart from
 * ParcelableCreator's: both have a kind 23); kind picks the type (7 = StatusResult,
 * 18 = BundledValue, 23 = ParcelableStringList, 25 = ParcelableResult). Each reader takes the
 * fields its type's writeToParcel writes by their ids; unknown ids are skipped and missing ones
 * keep their defaults.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Set once at construction; a value other than 7, 18, 23 or 25 fails only when a method is
     * called, and both methods then throw IllegalStateException.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 7:
                return readStatusResult(parcel);
            case 18:
                return readBundledValue(parcel);
            case 23:
                return readStringList(parcel);
            case 25:
                return readResult(parcel);
            default:
                throw new IllegalStateException("No parcelable of kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 7:
                return new StatusResult[size];
            case 18:
                return new BundledValue[size];
            case 23:
                return new ParcelableStringList[size];
            case 25:
                return new ParcelableResult[size];
            default:
                throw new IllegalStateException("No parcelable of kind " + this.kind);
        }
    }

    /**
     * Only field 1 is taken; without it the result is built with a null status.
     */
    private static StatusResult readStatusResult(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Status status = null;
        // The loop is bounded by the end offset from the object header, not by the parcel's size,
        // so data after this object is left for the caller's next read; a field id repeated in the
        // data overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 1) {
                status = SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if a field's declared length carried reading past the end offset, so a malformed
        // parcel fails here instead of yielding a half-read object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StatusResult(status);
    }

    private static BundledValue readBundledValue(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // The Bundle travels under id 2; anything written under id 1 or other ids is skipped.
            if (SafeParcelReader.getFieldId(header) == 2) {
                bundle = SafeParcelReader.createBundle(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BundledValue(bundle);
    }

    private static ParcelableStringList readStringList(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList items = null;
        String name = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    items = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 2:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes name before items, the reverse of their field ids 1 and 2; each
        // stays null when its field is absent.
        return new ParcelableStringList(name, items);
    }

    private static ParcelableResult readResult(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults to 0 when field 1 is missing, which cannot be told apart from an explicit 0.
        int sequence = 0;
        ConnectionResult payload = null;
        AccountAccessorRequest extras = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    sequence = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    payload = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    break;
                case 3:
                    // The nested request is decoded through its own creator, which runs its own
                    // header and end check inside this field's bounds.
                    extras = SafeParcelReader.createParcelable(parcel, header, AccountAccessorRequest.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableResult(sequence, payload, extras);
    }
}
