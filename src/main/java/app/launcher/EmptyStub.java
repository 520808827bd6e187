/*
 * Declares a class with no state and a constructor that does nothing.
 */
package app.launcher;

public final class EmptyStub {
    public EmptyStub() {    }
}
