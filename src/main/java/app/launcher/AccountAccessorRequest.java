/*
 * Holds a versioned request made of an optional binder to an account-accessor service, a
 * ConnectionResult and two flags, and writes it to a Parcel as safe-parcel fields 1 to 5. Equality
 * first compares the ConnectionResult. It then turns each side's binder into an AccountAccessor2
 * and compares the two with Objects.equal. A binder from the same process yields its local
 * implementation; any other binder is wrapped in an AccountAccessorProxy.
 */
package app.launcher;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AccountAccessorRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountAccessorRequest> CREATOR = new ParcelableCreator(23);
    public final IBinder accountAccessorBinder;
    public final ConnectionResult account;
    public final boolean consent;
    public final boolean isPrimary;
    public final int versionCode;

    public AccountAccessorRequest(int i, IBinder iBinder, ConnectionResult accountInfo2, boolean z, boolean z2) {
        this.versionCode = i;
        this.accountAccessorBinder = iBinder;
        this.account = accountInfo2;
        this.consent = z;
        this.isPrimary = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountAccessorRequest)) {
            return false;
        }
        AccountAccessorRequest accountAccessorRequest = (AccountAccessorRequest) obj;
        // A ConnectionResult mismatch returns before either binder is resolved.
        if (!this.account.equals(accountAccessorRequest.account)) {
            return false;
        }
        IBinder iBinder = this.accountAccessorBinder;
        AccountAccessor2 accountAccessor = null;
        AccountAccessor2 abstractSafeParcelable;
        // A missing binder resolves to null, so two requests that both lack a binder match on this
        // part.
        if (iBinder == null) {
            abstractSafeParcelable = null;
        } else {
            int stubId = AccountAccessorStub.stubId;
            // queryLocalInterface gives back the in-process object registered under this
            // descriptor, or null for a remote binder, which then gets a proxy.
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            abstractSafeParcelable = localInterface instanceof AccountAccessor2 ? (AccountAccessor2) localInterface
                    : new AccountAccessorProxy(iBinder);
        }
        IBinder iBinder2 = accountAccessorRequest.accountAccessorBinder;
        if (iBinder2 != null) {
            int stubId = AccountAccessorStub.stubId;
            IInterface localInterface = iBinder2.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            accountAccessor = localInterface instanceof AccountAccessor2 ? (AccountAccessor2) localInterface
                    : new AccountAccessorProxy(iBinder2);
        }
        // Objects.equal treats two nulls as equal and one null as unequal.
        return Objects.equal(abstractSafeParcelable, accountAccessor);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginObjectHeader leaves room for the object's length, which finishObjectHeader fills in
        // after all fields are written.
        int beginHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        // With writeNull false, a null binder or account is left out of the parcel rather than
        // written as a null field.
        SafeParcelWriter.writeIBinder(parcel, 2, this.accountAccessorBinder, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.account, i, false);
        SafeParcelWriter.writeBoolean(parcel, 4, this.consent);
        SafeParcelWriter.writeBoolean(parcel, 5, this.isPrimary);
        SafeParcelWriter.finishObjectHeader(parcel, beginHeader);
    }
}
