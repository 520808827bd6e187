package app.launcher;

/** What a sign-in handler is built for (SignInHandler's host constructor); only kept. */
public interface ContextOwner {
}
