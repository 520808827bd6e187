package app.launcher;

/**
 * A drawable that is rendered with a soft shadow (IconRendererImpl blurs it through BlurHelper).
 */
public interface BlurableDrawable {
}
