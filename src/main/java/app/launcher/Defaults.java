/*
 * Holds one NetworkKt instance, created once when this interface is initialized.
 */
package app.launcher;

public interface Defaults {
    NetworkKt DEFAULT = new NetworkKt();
}
