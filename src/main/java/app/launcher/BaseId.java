package app.launcher;

/**
 * An identifier's base (UserId); no member is used through it.
 */
public abstract class BaseId {
}
