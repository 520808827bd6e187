/*
 * Final subclass of StateBase that adds no fields or behavior.
 */
package app.launcher;

public final class StateStub extends StateBase {
}
