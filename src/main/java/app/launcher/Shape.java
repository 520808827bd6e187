package app.launcher;

public final class Shape implements app.launcher.RenderableShape {
    public final String label;
    public final Object size;
    public final Vec2 position;
    public final Rect bounds;
    public final boolean filled;
    // 0 when built by the rectangle constructor, 1 otherwise
    public final int kind;

    /**
     * Sets kind 1, so this form creates a rectangle renderer and prints the default string.
     */
    public Shape(String label, Rect bounds, Rect position, Size size, boolean filled) {
        this.kind = 1;
        this.label = label;
        this.bounds = bounds;
        this.position = position;
        this.size = size;
        this.filled = filled;
    }

    @Override
    public Renderer createRenderer(LottieAnimationState lottieAnimationState, RenderOptions renderOptions, LayerParent layerParent) {
        // Kind decides the renderer; kind 0 comes only from the constructor taking a Vec2 and an
        // extent.
        if (this.kind != 0) {
            return new app.launcher.RectangleShape(lottieAnimationState, layerParent, this);
        }
        return new app.launcher.RoundedPathShape(lottieAnimationState, layerParent, this);
    }
    
    @Override
    public String toString() {
        // Only kind 0 gets the custom string, and there size holds a Vec2 cast as shown.
        if (this.kind != 0) {
            return super.toString();
        }
        StringBuilder builder = new StringBuilder("RectangleShape{position=");
        builder.append(this.position);
        builder.append(", size=");
        builder.append((Vec2) this.size);
        builder.append('}');
        return builder.toString();
    }

    /**
     * Sets kind 0, which selects the rounded path renderer.
     */
    public Shape(String label, Vec2 position, Extent extent, Rect bounds, boolean filled) {
        this.kind = 0;
        this.label = label;
        this.position = position;
        this.size = extent;
        this.bounds = bounds;
        this.filled = filled;
    }
}
