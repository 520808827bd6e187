/*
 * Declares an interface that extends BaseCallback and adds no members.
 */
package app.launcher;

public interface Callback extends BaseCallback {
}
