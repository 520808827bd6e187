/*
 * Abstract base type with no members, used as a common supertype.
 */
package app.launcher;

public abstract class BaseAdapterItem {
}
