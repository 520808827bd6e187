/*
 * Wraps an Android Bundle so it can be parcelled as a SafeParcelable and iterated. getValue reads
 * the double stored under "value", iteration goes through a BundledValueIterator built around this
 * instance, and writeToParcel stores a copy of the bundle as field 2.
 */
package app.launcher;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Iterator;

public final class BundledValue extends AbstractSafeParcelable implements Iterable {
    public static final Parcelable.Creator<BundledValue> CREATOR = new ParcelCreator(18);
    public final Bundle bundle;

    /**
     * Bundle.getDouble yields 0.0 when the key is absent, so a missing value reads as 0.0 and
     * never as null.
     */
    public final Double getValue() {
        return Double.valueOf(this.bundle.getDouble("value"));
    }

    public BundledValue(Bundle bundle) {
        this.bundle = bundle;
    }

    public final Bundle copyBundle() {
        return new Bundle(this.bundle);
    }

    @Override
    public final String toString() {
        return this.bundle.toString();
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return new BundledValueIterator(this);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBundle(parcel, 2, copyBundle(), false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
