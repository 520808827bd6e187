package app.launcher;

/**
 * Holds one shared ConsensusNode constant named RESUME_TOKEN.
 */
public abstract class ResumeTokens {
    public static final ConsensusNode resumeToken;

    static {
        resumeToken = new ConsensusNode("RESUME_TOKEN", 3);
    }
}
