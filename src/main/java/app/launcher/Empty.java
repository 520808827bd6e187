/*
 * A final class with no members, used only as a type.
 */
package app.launcher;

public final class Empty {

}
