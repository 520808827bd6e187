package app.launcher;

import launcher.DeferredSource;

/**
 * The companion object of DeferredSource.
 */
public final class ChannelCompanion {
}
