package app.launcher;

import android.os.IBinder;

/**
 * An account accessor in another process, reached through its binder (Play services'
 * IAccountAccessor.Stub.Proxy); AccountAccessorRequest wraps a binder that has no local accessor
 * in one.
 */
public final class AccountAccessorProxy implements AccountAccessor2 {
    private final IBinder remote;

    public AccountAccessorProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
