/*
 * A runtime exception that carries an optional message and an optional SecurityException cause,
 * returned through its own getMessage and getCause fields.
 */
package dralalio.launcher.item_info;

public final class SetWorkProfileQuietModeException extends RuntimeException {
    public final String message;
    public final Throwable cause;

    public SetWorkProfileQuietModeException() {
        // A mask of 3 sets both bits, so the message and the cause are both null.
        this(3, null, null);
    }

    // Bits in mask mark arguments that fall back to null
    public SetWorkProfileQuietModeException(int mask, String message, SecurityException cause) {
        String m = (mask & 1) != 0 ? null : message;
        SecurityException c = (mask & 2) != 0 ? null : cause;
        this.message = m;
        this.cause = c;
    }

    @Override
    public final Throwable getCause() {
        return cause;
    }

    @Override
    public final String getMessage() {
        return message;
    }
}
