package app.launcher;

/** A sign-in in progress: logs what happens to it and is told when it fails (PendingSignIn.fail). */
public interface SignInSession {
    void log(String message);

    void onSignInFailed(AccountInfo2 result, Throwable cause);
}
