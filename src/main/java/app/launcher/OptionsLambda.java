/*
 * Implements a one-argument function whose behaviour is fixed at construction by $mode. Modes 1 to
 * 3 fill a SheetBuilder with a titled list of integer-keyed choices, and modes 4 and 5 test an
 * item's row id. Every other mode fills a DialogBuilder with a message and an okay button. invoke
 * casts its argument to the type the mode expects without checking, so a mismatched argument
 * throws ClassCastException.
 */
package app.launcher;

import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class OptionsLambda extends Lambda implements Function1 {
    // Selects which option list is built, which item check is run, or the vibration result dialog.
    public final int $mode;
    /**
     * Meaning depends on $mode: the key passed to refreshSelection in modes 1 to 3, the compared
     * row id in modes 4 and 5, and the argument formatted into the dialog message otherwise.
     */
    public final int $screenId;

    @Override
    public final Object invoke(Object obj) {
        // Modes 1 to 3 make the same call; populateOptions switches on $mode again to choose which
        // list to build.
        switch (this.$mode) {
            case 1:
                populateOptions((SheetBuilder) obj);
                break;
            case 2:
                populateOptions((SheetBuilder) obj);
                break;
            case 3:
                populateOptions((SheetBuilder) obj);
                break;
            case 4:
                // Mode 4 is a predicate returning Boolean, not Unit; it matches shortcuts whose row
                // id equals $screenId.
                return ((DialogHandle) obj).getItemKey().sub == this.$screenId;
            case 5:
                // Mode 5 is also a predicate, matching widget items whose row id equals $screenId.
                return ((ResizableWidgetItem) obj).getItemKey().sub == this.$screenId;
            default:
                // Reached for mode 0 and any value outside 1 to 5; $screenId is inserted into the
                // vibration checker result string.
                DialogBuilder showDialog = (DialogBuilder) obj;
                DialogController.setMessage(showDialog, StringFormatter.getFormattedString(showDialog, R.string.vibration_support_checker_result, this.$screenId), false, true, 2);
                DialogController.configureDialog(showDialog, showDialog.getString(R.string.button_okay), null, false, false, false, null, 62);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Adds items keyed 0, 1, 2 (and 3 for Style) in display order, then calls refreshSelection
     * with $screenId only after every item exists; for example, mode 2 with $screenId 1 builds
     * Fill Type and passes key 1, Light fill.
     */
    public final void populateOptions(SheetBuilder spinnerAdapter) {
        switch (this.$mode) {
            case 1:
                spinnerAdapter.setTitle("Style");
                DialogController.showSimpleDialog(spinnerAdapter, (Integer) 0, "Outlined", null, null, null, false, false, 124);
                DialogController.showSimpleDialog(spinnerAdapter, (Integer) 1, "Material You", null, null, null, false, false, 124);
                DialogController.showSimpleDialog(spinnerAdapter, (Integer) 2, "Colorful", null, null, null, false, false, 124);
                DialogController.showSimpleDialog(spinnerAdapter, (Integer) 3, "Sticker", null, null, null, false, false, 124);
                spinnerAdapter.refreshSelection(this.$screenId);
                return;
            case 2:
                spinnerAdapter.setTitle("Fill Type");
                DialogController.showSimpleDialog(spinnerAdapter, (Integer) 0, "No fill", null, null, null, false, false, 124);
                DialogController.showSimpleDialog(spinnerAdapter, (Integer) 1, "Light fill", null, null, null, false, false, 124);
                DialogController.showSimpleDialog(spinnerAdapter, (Integer) 2, "Duotone", null, null, null, false, false, 124);
                spinnerAdapter.refreshSelection(this.$screenId);
                return;
            // Any mode other than 1 or 2, including 3, gets the Line Thickness list.
            default:
                spinnerAdapter.setTitle("Line Thickness");
                DialogController.showSimpleDialog(spinnerAdapter, (Integer) 0, "Thin", null, null, null, false, false, 124);
                DialogController.showSimpleDialog(spinnerAdapter, (Integer) 1, "Medium", null, null, null, false, false, 124);
                DialogController.showSimpleDialog(spinnerAdapter, (Integer) 2, "Thick", null, null, null, false, false, 124);
                spinnerAdapter.refreshSelection(this.$screenId);
                return;
        }
    }

    /**
     * screenId is the first parameter and mode the second; super(1) gives the function an arity of
     * one.
     */
    public OptionsLambda(int screenId, int mode) {
        super(1);
        this.$mode = mode;
        this.$screenId = screenId;
    }
}
