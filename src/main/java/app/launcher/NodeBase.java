package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * A collector's slot in a shared flow (AtomicStateNode is the state flow's): taken for a collector
 * while the flow is locked and freed when it stops, handing back the collectors to resume.
 */
public abstract class NodeBase {
    public abstract boolean tryActivate(Operation flow);

    public abstract Continuation[] clearState(Operation flow);
}
