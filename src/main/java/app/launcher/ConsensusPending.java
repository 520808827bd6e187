package app.launcher;

/**
 * The "undecided" marker of a LockFreeDecider (the coroutine runtime's NO_DECISION): its
 * consensus slot holds PENDING until the first node is published, compared by identity.
 */
public abstract class ConsensusPending {
    public static final ConsensusNode PENDING = new ConsensusNode("NO_DECISION", 3);
}
