/*
 * Holds one DatabaseDependencies reference fixed at construction, with no behavior.
 */
package app.launcher;

public final class Wrapper {
    public final DatabaseDependencies delegate;

    public Wrapper(DatabaseDependencies databaseDependencies) {
        this.delegate = databaseDependencies;
    }
}
