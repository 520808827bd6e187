/*
 * Declares one method that returns a raw Set of keys with no element type.
 */
package app.launcher;

import java.util.Set;

public interface KeyProvider {
	Set getKeys();
}
