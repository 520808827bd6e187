package app.launcher;

/**
 * The type SharedDelegate hands out (its ModelSource).
 */
public interface ProvidedModel {
}
