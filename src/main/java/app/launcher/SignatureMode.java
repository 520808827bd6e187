/*
 * Enumerates three signature modes, DEFAULT, SIGNED and FIXED, without extra state.
 */
package app.launcher;

public enum SignatureMode {
    DEFAULT,
    SIGNED,
    FIXED;

    SignatureMode() {
    }
}
