/*
 * Base class for a Google Play services client that is bound to one account and one scope set,
 * both taken from the ClientSettings. The constructor gets the supervisor through
 * resolveSupervisor and wraps the two listeners before calling the base class. It then copies the
 * account and the required scopes into final fields, which getAccount, getScopes and getTags
 * return afterwards.
 */
package app.launcher;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClientSupervisor;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Collections;
import java.util.Set;

public abstract class AccountScopedClient extends BaseGmsClient implements SelectionStore {
    public final Account account;
    public final Set scopes;

    public AccountScopedClient(Context context, Looper looper, int i, ClientSettings clientConfig, ConnectionCallbacks connectionListener, OnConnectionFailedListener failureListener) {
        // The connection listener and the failure listener are each wrapped in an adapter here, so
        // the base class calls them through those adapters and not directly.
        super(context, looper, resolveSupervisor(context, connectionListener, failureListener), GoogleApiAvailability.getInstance(), i, new AnalyticsDelegate(connectionListener), new CallbackAdapter(13, failureListener), clientConfig.zac());
        this.account = clientConfig.getAccount();
        Set set = clientConfig.getRequiredScopes();
        for (Scope scope : (Set<Scope>) set) {
            if (!set.contains(scope)) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        this.scopes = set;
    }

    // Looks up the supervisor before both listeners are checked for null.
    private static GmsClientSupervisor resolveSupervisor(Context context, ConnectionCallbacks connectionListener, OnConnectionFailedListener failureListener) {
        GmsClientSupervisor supervisor = GmsClientSupervisor.getInstance(context);
        Preconditions.checkNotNull(connectionListener);
        Preconditions.checkNotNull(failureListener);
        return supervisor;
    }

    /**
     * Does nothing, and because it is final, subclasses cannot hook into connection preparation
     * here.
     */
    public final void prepareConnection() {
    }

    @Override
    public final Account getAccount() {
        return this.account;
    }

    @Override
    public final Set getScopes() {
        return this.scopes;
    }

    @Override
    public final Set getTags() {
        // Returns the stored scopes only while isEnabled() is true, and an empty set otherwise, so
        // callers never get null from this method.
        return isEnabled() ? this.scopes : Collections.emptySet();
    }
}
