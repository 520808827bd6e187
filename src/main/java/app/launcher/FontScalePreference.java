/*
 * Function applied to a SheetBuilder. It sets the sheet title, calls showSimpleDialog once for
 * each size step in array order, then passes the current scale to refreshSelection.
 */
package app.launcher;

import kotlin.Unit;

import dralalio.launcher.R;

/**
 * Fills the font scaling sheet with one entry per size step.
 */
public final class FontScalePreference extends NumberedBase
        implements Function1 {

    public final int[] sizeSteps;
    public final float scale;

    public FontScalePreference(int[] sizeSteps, float scale) {
        super(1);
        this.sizeSteps = sizeSteps;
        this.scale = scale;
    }

    @Override
    public Object transform(Object o) {
        SheetBuilder builder = (SheetBuilder) o;
        builder.setTitle(
                builder.getString(R.string.dialog_font_scaling_title)
        );
        // An empty array leaves only the title, but refreshSelection still runs.
        for (int step : sizeSteps) {
            DialogController.showSimpleDialog(
                    builder,
                    FontScaleSteps.itemFor(step),
                    builder.getString(FontScaleSteps.labelResFor(step)),
                    null, null, null, false, false, 124
            );
        }
        // Runs after every step has been added, so the current scale can be matched against the
        // complete set.
        builder.refreshSelection(scale);
        return Unit.INSTANCE;
    }
}
