package app.launcher;

import kotlinx.coroutines.internal.Symbol;

/** The "no state stored" sentinel a DispatchedContinuation holds between resumes. */
public final class UndefinedValue {
    public static final Symbol VALUE = new Symbol("UNDEFINED");

    private UndefinedValue() {
    }
}
