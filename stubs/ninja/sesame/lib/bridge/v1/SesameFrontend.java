package ninja.sesame.lib.bridge.v1;

import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Sesame's bridge library entry point (ninja.sesame.lib.bridge.v1, not available to
 * the build). Without the library the bridge never connects: the integration reads as off, queries
 * give no shortcuts, and actions are left to the caller to launch.
 */
public final class SesameFrontend {
    private SesameFrontend() {
    }

    public static void init(Context context, SesameInitOnComplete callback) {
        // No bridge to connect to, so the callback is not told of a connection.
    }

    public static void disconnect(Context context) {
    }

    public static boolean getIntegrationState(Context context) {
        return false;
    }

    /** Told whether Sesame applied a requested integration state. */
    public interface IntegrationStateListener {
        void onIntegrationStateResult(boolean applied);
    }

    /**
     * Asks Sesame to switch the integration on or off. Without the Sesame app nothing can apply the
     * state, so the listener is told it was not applied.
     */
    public static void setIntegrationState(Context context, boolean enabled, IntegrationStateListener listener) {
        listener.onIntegrationStateResult(false);
    }

    /**
     * Searches Sesame's shortcuts for the query (from the offset, at most limit of them, with up to
     * quickSearchLimit quick searches when asked for; the requester is the caller's search state).
     * Without the Sesame app there is nothing to search: the results are empty.
     */
    public static SearchResults search(String query, int offset, int limit, boolean includeQuickSearches,
            Object requester, int quickSearchLimit) {
        return new SearchResults();
    }

    /** The intent opening Sesame's settings for the package; none without the Sesame app. */
    public static Intent createAppConfigIntent(String packageName) {
        return null;
    }

    public static List<SesameShortcut> getRecentApps(int limit) {
        return Collections.emptyList();
    }

    public static List<SesameShortcut> getRecentAppShortcuts(String packageName, boolean includeActions, int limit) {
        return Collections.emptyList();
    }

    /** The recent shortcuts of one app component; none without the Sesame app. */
    public static List<SesameShortcut> getRecentComponentShortcuts(android.content.ComponentName component,
            boolean includeActions, int limit) {
        return Collections.emptyList();
    }

    /** False: the bridge did not run the action, so the caller starts its intent itself. */
    public static boolean runAction(Context context, ShortcutAction action) {
        return false;
    }

    /** Sesame's package authorisation extra; nothing to add without the library. */
    public static void addPackageAuth(Context context, Intent intent) {
    }
}
