package app.launcher;

/**
 * The model SharedDelegate memoizes and hands out as a ProvidedModel.
 */
public final class ModelSource implements ProvidedModel {
}
