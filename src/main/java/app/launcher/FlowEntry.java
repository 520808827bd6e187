/*
 * Immutable record of a request code, source and target routes and an active flag, all fixed at
 * construction.
 */
package app.launcher;

public final class FlowEntry {
    public final Route source;
    public final Route target;
    public final int requestCode;
    public final boolean active;

    public FlowEntry(int requestCode, Route source, Route target, boolean active) {
        this.requestCode = requestCode;
        this.source = source;
        this.target = target;
        this.active = active;
    }

}
