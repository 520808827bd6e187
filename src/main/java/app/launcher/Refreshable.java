/*
 * Declares two argument-free operations for implementers: refresh and close.
 */
package app.launcher;

public interface Refreshable {
    void refresh();

    void close();
}
