/*
 * Empty interface declaring no methods.
 */
package app.launcher;

public interface Tag2 {
}
