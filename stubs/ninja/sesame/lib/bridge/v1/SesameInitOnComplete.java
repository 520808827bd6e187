package ninja.sesame.lib.bridge.v1;

/**
 * Stand-in for Sesame's bridge library interface (ninja.sesame.lib.bridge.v1, not available to the
 * build): told when the bridge to the Sesame app connects or disconnects.
 */
public interface SesameInitOnComplete {
    void onConnect();

    void onDisconnect();
}
