package app.launcher;

/**
 * The companion object of DeferredSource.
 */
public final class ChannelCompanion {
}
