package app.launcher;

/**
 * The local side of the account accessor binder (Play services' IAccountAccessor.Stub). Callers
 * only read stubId, R8's class-load marker for the stub, before they look a binder's local
 * accessor up.
 */
public final class AccountAccessorStub {
    public static int stubId;
}
