package app.launcher;

public final class ShapePath implements ShapeModel {

    public final String name;
    public final int index;
    public final ShapeValue edge;
    public final boolean closed;

    /**
     * The index is only echoed by toString here; closed travels with the shape to its content.
     */
    public ShapePath(String name, int index, ShapeValue edge, boolean closed) {
        this.name = name;
        this.index = index;
        this.edge = edge;
        this.closed = closed;
    }

    @Override
    public ContentItem createEdge(LottieAnimationState drawable, Composition composition, RenderLayer layer) {
        return new PathShapeContent(drawable, layer, this);
    }

    @Override
    public String toString() {
        return "ShapePath{" +
                "name=" + name +
                ", index=" + index +
                '}';
    }
}
