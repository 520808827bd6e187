package app.launcher;

/**
 * One batched notification's row in the batched-notifications dialog (BatchedNotificationHsi): what
 * it shows and whether it is expanded ({@code active}). A click (ActionLambda kind 2) replaces it
 * with a copy whose flag is toggled; PaletteUpdater keeps the expanded one.
 */
public final class JobHandle {
    public final Object state;
    public final Object label;
    public final Object scope;
    public final boolean active;
    public final Object callback;
    public final Object id;
    public final Object request;
    public final Object items;

    public JobHandle(Object state, Object label, Object scope, boolean active, Object callback, Object id, Object request, Object items) {
        this.state = state;
        this.label = label;
        this.scope = scope;
        this.active = active;
        this.callback = callback;
        this.id = id;
        this.request = request;
        this.items = items;
    }
}
