package app.launcher;

/**
 * One schema change applied to the given database.
 */
public interface MigrationStep {
   void apply(SchemaDatabase database);
}
