package app.launcher;

/**
 * The icon-size preview (registry type SizePreview): holds the preview width and height in dp that the "resize"
 * and "resizex" secret commands set.
 */
public final class SizePreviewImpl implements SizePreview {
    public int size;
    public int height;

    public final void setSize(int size) {
        this.size = size;
    }

    public final void setHeight(int height) {
        this.height = height;
    }
}
