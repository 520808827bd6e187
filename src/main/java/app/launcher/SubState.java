package app.launcher;

/**
 * A sub-state opened from an item (owner) of its parent state.
 */
public final class SubState extends ActionState {
    public final Object owner;

    public SubState(ActionState parent, Object owner) {
        super(parent);
        this.owner = owner;
    }
}
