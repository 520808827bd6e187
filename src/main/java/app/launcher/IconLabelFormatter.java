package app.launcher;

import launcher.PackageInfoBase;

/**
 * Turns a launcher item into its label for joined lists (the apps named in the "reset individual
 * icons" dialog); any other value is shown as its string form.
 */
public final class IconLabelFormatter implements Function1 {
    public static final IconLabelFormatter INSTANCE = new IconLabelFormatter();

    private IconLabelFormatter() {
    }

    @Override
    public Object invoke(Object item) {
        if (item instanceof PackageInfoBase) {
            return ((PackageInfoBase) item).getLabel();
        }
        return String.valueOf(item);
    }
}
