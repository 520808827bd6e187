/*
 * Declares an empty abstract base type with no members.
 */
package app.launcher;

public abstract class SettingsBase {
}
