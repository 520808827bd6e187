/*
 * An IOException with a fixed message for a shell that stopped unexpectedly.
 */
package app.launcher;

import java.io.IOException;

public final class ShellTerminatedException extends IOException {
    public ShellTerminatedException() {
        super("Shell terminated unexpectedly");
    }
}
