/*
 * Abstract NamedValue subtype that declares no members of its own.
 */
package app.launcher;

public abstract class AbstractCollector extends NamedValue {
}
