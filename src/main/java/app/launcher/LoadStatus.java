/*
 * Defines two shared ConsensusNode constants, named NONE and PENDING.
 */
package app.launcher;

public abstract class LoadStatus {
    public static final ConsensusNode noneState = new ConsensusNode("NONE", 3);
    public static final ConsensusNode pendingState = new ConsensusNode("PENDING", 3);
}
