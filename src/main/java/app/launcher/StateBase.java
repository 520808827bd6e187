package app.launcher;

/**
 * The base of StateStub; no caller reads members from it yet.
 */
public class StateBase {
}
