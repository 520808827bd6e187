package app.launcher;

/**
 * The pro feature preview as the registry hands it out (ProPurchaseManager, which callers cast it
 * to, does the work). No member is called through this type. It is a KeyHandler (the same handler's
 * other registry type), so DialogBuilder.showFeaturePreview takes either.
 */
public interface PreviewFeature extends KeyHandler {
}
