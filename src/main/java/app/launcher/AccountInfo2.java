package app.launcher;

/**
 * The result a sign-in reports (SignInHandler.onSignInResult/notifySignInFailed, ValueHolder5.onResult): its result
 * code and message, as the failure log prints it.
 */
public final class AccountInfo2 {
    public final int code;
    public final String message;

    public AccountInfo2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AccountInfo2{code=" + code + ", message=" + message + "}";
    }
}
