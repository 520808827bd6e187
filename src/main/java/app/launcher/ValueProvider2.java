/*
 * Single-method contract for supplying one value on demand.
 */
package app.launcher;

public interface ValueProvider2 {
    Object getValue();
}
