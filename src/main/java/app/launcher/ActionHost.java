package app.launcher;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.ProductDetails;

/**
 * The "membership expired" page: its activity and context, the account state ({@code billingHost},
 * the registry's {@link LockScreenDefaults}, which is the {@link BillingHost}), the error that
 * ended the membership and the product it was for. Its support button sends these in a mail.
 */
public class ActionHost {
    public final Activity activity;
    public final Context context;
    public final LockScreenDefaults billingHost;
    public final Throwable error;
    public final ProductDetails info;

    public ActionHost(Activity activity, LockScreenDefaults billingHost, Throwable error, ProductDetails info) {
        this.activity = activity;
        this.context = activity;
        this.billingHost = billingHost;
        this.error = error;
        this.info = info;
    }
}
