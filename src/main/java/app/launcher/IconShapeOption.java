package app.launcher;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

/**
 * The icon shape choices as stored under ICON_SHAPE (1 system, 2 circle, 3 squircle, 4 rounded
 * square; IconSettings draws them) and the name each is shown with.
 */
public final class IconShapeOption implements ShapeFormatter {
    /**
     * The icon-shape screen's dependencies (the registry's instance; R8 merged it with the static
     * helpers below): its settings, the icon pack manager (the shape notice shows while a pack is
     * set) and the tracker that shape changes are logged to.
     */
    public final IconShapeSettings settings;
    public final Object manager;
    public final ProStore tracker;

    public IconShapeOption(IconShapeSettings settings, Object manager, ProStore tracker) {
        this.settings = settings;
        this.manager = manager;
        this.tracker = tracker;
    }

    public static int labelFor(int shape) {
        switch (shape) {
            case 1:
                return R.string.icon_shape_system;
            case 2:
                return R.string.icon_shape_circle;
            case 3:
                return R.string.icon_shape_squircle;
            case 4:
                return R.string.icon_shape_rounded_square;
            default:
                throw new SwitchCaseException(shape);
        }
    }

    /** The summary shown for the stored shape: its name. */
    public static int format(int shape) {
        return labelFor(shape);
    }

    @Override
    public final IconShapeSettings getSettings() {
        return settings;
    }
}
