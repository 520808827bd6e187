/*
 * Empty abstract base with no members, so subclasses inherit no state or behavior from it.
 */
package app.launcher;

public abstract class BaseMarker {

}
