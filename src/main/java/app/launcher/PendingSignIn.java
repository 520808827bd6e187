package app.launcher;

/**
 * A sign-in waiting for its result in HostActivity.pending: the owner's record (its id in SchemaDatabase's pending
 * keys) and the session it tells; failing it hands the result to the session.
 */
public final class PendingSignIn {
    public final Owner owner;
    public final SignInSession session;

    public PendingSignIn(Owner owner, SignInSession session) {
        this.owner = owner;
        this.session = session;
    }

    public void fail(AccountInfo2 result, Throwable cause) {
        session.onSignInFailed(result, cause);
    }

    /** The record a pending sign-in is kept under. */
    public static final class Owner {
        public final long id;

        public Owner(long id) {
            this.id = id;
        }
    }
}
