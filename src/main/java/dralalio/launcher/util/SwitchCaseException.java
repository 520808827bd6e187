package dralalio.launcher.util;

/**
 * Thrown by a switch (a Kotlin when) that meets a value none of its branches handles.
 */
public final class SwitchCaseException extends RuntimeException {
    public SwitchCaseException(Object value) {
        super("Unexpected value: " + value);
    }
}
