package app.launcher;

/**
 * Stand-in for the crash-reporting SDK's controller, which no registry serves: it holds the
 * user metadata attached to reports ({@code responseBody}). Nothing is sent.
 */
public final class CrashController {
    public final UserMetadata responseBody = new UserMetadata();
}
