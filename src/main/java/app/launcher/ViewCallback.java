package app.launcher;

/**
 * The host's callback handed to a purchase-screen state view (ReadyCheckOwner's view
 * constructor); no file in the build calls a member through this type yet.
 */
public interface ViewCallback {
}
