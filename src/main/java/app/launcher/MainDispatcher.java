package app.launcher;

/**
 * Shared single instance; there is no per-use state.
 */
public final class MainDispatcher extends BaseDispatcher {

	public static final MainDispatcher instance = new MainDispatcher();
}
