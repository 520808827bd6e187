package app.launcher;

/**
 * HandlerMessage's companion object; the message's members are its own.
 */
public final class HandlerMessageCompanion {
}
