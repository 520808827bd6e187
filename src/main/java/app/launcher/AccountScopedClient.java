package app.launcher;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

public abstract class AccountScopedClient extends BaseServiceClient implements SelectionStore {
    public final Account account;
    public final Set scopes;

    /**
     * Copies the account from the config and keeps its required scopes as the implied scope set;
     * the super call builds listener adapters, and the 13 passed to the failure adapter is
     * forwarded as is.
     */
    public AccountScopedClient(Context context, Looper looper, int i, ClientConfig clientConfig, ConnectionListener connectionListener, ConnectionFailureListener failureListener) {
        super(context, looper, resolveSupervisor(context, connectionListener, failureListener), AvailabilityChecker.DEFAULT, i, new AnalyticsDelegate(connectionListener), new CallbackAdapter(13, failureListener), clientConfig.clientName);
        this.account = clientConfig.account;
        Set set = clientConfig.requiredScopes;
        // Each scope is checked against the same set it came from, so this loop never throws as
        // written.
        for (Scope scope : (Set<Scope>) set) {
            if (!set.contains(scope)) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        this.scopes = set;
    }

    // Looks up the supervisor before both listeners are checked for null.
    private static ClientSupervisor resolveSupervisor(Context context, ConnectionListener connectionListener, ConnectionFailureListener failureListener) {
        ClientSupervisor supervisor = ClientSupervisor.getInstance(context);
        Checks.notNull(connectionListener);
        Checks.notNull(failureListener);
        return supervisor;
    }

    @Override
    public final void prepareConnection() {
    }

    @Override
    public final Account getAccount() {
        return this.account;
    }

    @Override
    public final Set getImpliedScopes() {
        return this.scopes;
    }

    @Override
    public final Set getTags() {
        // Tags are the scope set only while enabled; otherwise an empty immutable set is returned.
        return isEnabled() ? this.scopes : Collections.emptySet();
    }
}
