package app.launcher;

/**
 * Registry type of the icon-size preview (callers cast it to SizePreviewImpl, the class doing the work).
 */
public interface SizePreview {
}
