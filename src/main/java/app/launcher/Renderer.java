package app.launcher;

/**
 * What a shape definition creates to draw itself (Shape.createRenderer); ShapeRenderer adds the
 * drawing and measuring. No caller reads members through this type yet.
 */
public interface Renderer {
}
