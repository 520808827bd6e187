/*
 * Abstract subtype of BaseSaveEntry that declares no members of its own.
 */
package app.launcher;

public abstract class SaveEntry extends BaseSaveEntry {
}
