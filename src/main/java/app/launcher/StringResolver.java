/*
 * Declares lookup of a string by key, with a fallback value.
 */
package app.launcher;

public interface StringResolver {
	String resolve(String key, String fallback);
}
