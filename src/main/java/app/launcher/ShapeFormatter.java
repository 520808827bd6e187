package app.launcher;

/** The icon shape row's source (IconShapeOption): the icon shape settings its sheet shows and changes. */
public interface ShapeFormatter {
    IconShapeSettings getSettings();
}
