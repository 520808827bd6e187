package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class StatusResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StatusResult> CREATOR = new ParcelCreator(7);
    public final Status status;

    public StatusResult(Status status2) {
        this.status = status2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = ApiRequestKt.beginHeader(parcel, 20293);
        ApiRequestKt.writeParcelable(parcel, 1, this.status, i);
        ApiRequestKt.finishHeader(parcel, beginHeader);
    }
}
