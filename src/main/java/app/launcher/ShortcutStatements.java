/*
 * Passes StatementSource.statement to SchemaDatabase.register with 3 at class load and exposes it
 * as source.
 */
package app.launcher;

public abstract class ShortcutStatements {
    public static final BaseStatementSource source;

    static {
        StatementSource statementSource = StatementSource.statement;
        SchemaDatabase.register(3, statementSource);
        source = statementSource;
    }
}
