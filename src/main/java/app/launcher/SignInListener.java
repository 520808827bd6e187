package app.launcher;

/** Told the result of a sign-in (SignInHandler posts it on its host's handler). */
public interface SignInListener {
    void onSignInResult(AccountInfo2 result);
}
