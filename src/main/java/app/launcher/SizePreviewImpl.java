package app.launcher;

/**
 * The icon-size preview (registry type SizePreview): holds the preview width in dp that the "resize" secret
 * command sets.
 */
public final class SizePreviewImpl implements SizePreview {
    public int size;

    public final void setSize(int size) {
        this.size = size;
    }
}
