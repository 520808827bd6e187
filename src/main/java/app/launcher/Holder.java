/*
 * Carries one DatabaseDependencies reference, fixed at construction.
 */
package app.launcher;

public final class Holder {
    public Holder(DatabaseDependencies value) {
        this.value = value;
    }

    public final DatabaseDependencies value;
}
