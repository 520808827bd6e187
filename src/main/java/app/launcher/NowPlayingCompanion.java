package app.launcher;

/** NowPlayingHolder's Kotlin companion object; it holds no members. */
public final class NowPlayingCompanion {
}
