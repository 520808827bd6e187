/*
 * Marker subtype that adds no members of its own.
 */
package app.launcher;

public interface Marker5 extends Marker {

}
