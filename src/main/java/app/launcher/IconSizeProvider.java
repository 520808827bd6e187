package app.launcher;

/**
 * A source of the launcher's icon sizes (HostImpl); no caller reads a member through it yet.
 */
public interface IconSizeProvider {
}
