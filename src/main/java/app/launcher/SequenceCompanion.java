package app.launcher;

/**
 * The item sequence's companion object: one shared instance, read before a sequence is built.
 */
public final class SequenceCompanion {
    public static final SequenceCompanion factory = new SequenceCompanion();

    private SequenceCompanion() {
    }
}
