package app.launcher;

/**
 * The host's callback handed to a purchase-screen state view (ReadyCheckOwner's view
 * constructor); no member is called through this type.
 */
public interface ViewCallback {
}
