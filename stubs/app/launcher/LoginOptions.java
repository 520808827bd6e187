package app.launcher;

/**
 * Stand-in for Google sign-in's extra options (play-services-auth is not on the class path): Request's sign-in form
 * starts with DEFAULT, no extra option set.
 */
public final class LoginOptions {
    public static final LoginOptions DEFAULT = new LoginOptions();
}
