/*
 * Fills a settings sheet for one of two color-mode choices, picked by which constructor built the
 * object: kind 0 for background color mode, kind 1 for on-wallpaper color mode. invoke, the
 * Function1 entry point, casts its argument to SheetBuilder, passes it to buildSheet and returns
 * Unit. buildSheet sets the title, adds one entry per mode value, then passes selectedValue to
 * refreshSelection. Only kind 1 installs a TextColorModeListener.
 */
package app.launcher;

import dralalio.launcher.R;

import java.util.List;
import kotlin.Unit;
import launcher.LookState;

public final class BackgroundColorModeScreen extends NumberedBase implements Function1 {
    // 0 builds the background color mode sheet, 1 the on-wallpaper color mode sheet.
    public final int kind;
    public final DarkModePreference labels;
    public final int selectedValue;
    public final LookState themeManager;

    /**
     * The parameter order selects the sheet: an int first gives kind 1, the on-wallpaper sheet.
     */
    public BackgroundColorModeScreen(int selectedValue, DarkModePreference labels, LookState themeManager) {
        super(1);
        this.kind = 1;
        this.selectedValue = selectedValue;
        this.labels = labels;
        this.themeManager = themeManager;
    }

    /**
     * Labels first gives kind 0, the background sheet.
     */
    public BackgroundColorModeScreen(DarkModePreference labels, int selectedValue, LookState themeManager) {
        super(1);
        this.kind = 0;
        this.labels = labels;
        this.selectedValue = selectedValue;
        this.themeManager = themeManager;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit coroutineSingletons2 = Unit.INSTANCE;
        // Both cases end in the same call; the kind check that changes anything is inside
        // buildSheet.
        switch (this.kind) {
            case 0:
                buildSheet((SheetBuilder) obj);
                return coroutineSingletons2;
            default:
                buildSheet((SheetBuilder) obj);
                return coroutineSingletons2;
        }
    }

    public final void buildSheet(SheetBuilder sheet) {
        switch (this.kind) {
            case 0:
                sheet.setTitle(sheet.getString(R.string.pref_background_color_mode));
                DarkModePreference labels = this.labels;
                // Entries are added in the order 0, 3 (only when the hybrid flag is set), 2, 1, so
                // the shown order differs from the numeric order; each id matches the label index
                // it is shown with.
                DialogController.showSimpleDialog(sheet, 0, labels.backgroundColorLabel(0), null, null, null, false, false, 124);
                if (FeatureFlags.hybridColorSupported) {
                    // The hybrid entry gets its text from a string resource instead of
                    // DarkModePreference.
                    DialogController.showSimpleDialog(sheet, 3, sheet.getString(R.string.background_color_hybrid), null, null, null, false, false, 124);
                }
                DialogController.showSimpleDialog(sheet, 2, labels.backgroundColorLabel(2), null, null, null, false, false, 124);
                DialogController.showSimpleDialog(sheet, 1, labels.backgroundColorLabel(1), null, null, null, false, false, 124);
                // Runs once all mode entries exist and before the black-theme toggle is added.
                sheet.refreshSelection(this.selectedValue);
                // The toggle uses id -1, outside the mode values, and starts from the current
                // LookState setting.
                DialogController.showEditDialog(sheet, -1, sheet.getString(R.string.pref_use_black_as_dark_theme), sheet.getString(R.string.pref_use_black_as_dark_theme_summary), null, null, this.themeManager.getUseBlackAsDarkTheme(), false, 88);
                return;
            default:
                sheet.setTitle(sheet.getString(R.string.pref_on_wallpaper_color_mode));
                // Values 0, 1 and 2 each become one entry labelled through textColorLabel.
                for (Number number : (List<Number>) CollectionUtils.listOf(new Integer[]{0, 1, 2})) {
                    int intValue = number.intValue();
                    DialogController.showSimpleDialog(sheet, intValue, this.labels.textColorLabel(intValue), null, null, null, false, false, 124);
                }
                sheet.refreshSelection(this.selectedValue);
                // Unlike kind 0, this sheet gets a listener holding the theme state and the value
                // it opened with.
                sheet.listener = new TextColorModeListener(this.themeManager, this.selectedValue);
                sheet.hasMessage = false;
                return;
        }
    }
}
