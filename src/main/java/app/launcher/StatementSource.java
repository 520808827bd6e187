package app.launcher;

/** The shared statement source: one instance, registered under key 3 (ShortcutStatements). */
public final class StatementSource extends BaseStatementSource {
    public static final StatementSource statement = new StatementSource();

    private StatementSource() {
    }
}
