package app.launcher;

/**
 * The dependencies the launcher's items are built with, resolved from the registry; its members
 * (QuickAction reads `context` and `itemHolder`) come with the files that use them.
 */
public class DatabaseDependencies {
}
