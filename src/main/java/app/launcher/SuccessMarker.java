package app.launcher;

/**
 * The decision of a conditional list operation whose condition no longer holds (the coroutine
 * runtime's CONDITION_FALSE): AtomicSelectNode decides it when the job left the expected state;
 * compared by identity.
 */
public abstract class SuccessMarker {
    public static final ConsensusNode INSTANCE = new ConsensusNode("CONDITION_FALSE", 3);
}
