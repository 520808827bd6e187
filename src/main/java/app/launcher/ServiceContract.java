package app.launcher;

/**
 * The contract ServiceStub's binder serves; no member is called through it.
 */
public interface ServiceContract {
}
