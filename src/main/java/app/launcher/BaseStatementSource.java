package app.launcher;

/** The type a shared statement source is registered and kept as (ShortcutStatements.source); no file reads a member of it. */
public abstract class BaseStatementSource {
}
