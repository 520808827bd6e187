/*
 * Keeps one volatile state slot, updated through a field updater, that an operation can claim and
 * later release. tryActivate claims it by storing LoadStatus.noneState only while the slot is null
 * and reports whether it did; clearState empties the slot and returns no continuations to resume.
 */
package app.launcher;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;

public final class AtomicStateNode extends NodeBase {
    /**
     * The updater is bound to the _state field by name, so renaming that field makes this class
     * fail to initialize.
     */
    public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(AtomicStateNode.class, Object.class, "_state");
    private volatile Object _state;

    @Override
    public final Continuation[] clearState(Operation op) {
        ExtraKeys keys = (ExtraKeys) op;
        STATE_UPDATER.set(this, null);
        return DialogController.EMPTY_CONTINUATIONS;
    }

    @Override
    public final boolean tryActivate(Operation op) {
        ExtraKeys keys = (ExtraKeys) op;
        boolean activated;
        if (STATE_UPDATER.get(this) != null) {
            activated = false;
        } else {
            STATE_UPDATER.set(this, LoadStatus.noneState);
            activated = true;
        }
        return activated;
    }
}
