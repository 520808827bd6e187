package app.launcher;

import kotlin.jvm.functions.Function2;

/**
 * A sheet's button: its label and what a click runs (R8's SheetButton).
 */
public final class SheetAction {
    public final int textRes;
    public final Function2 action;

    public SheetAction(int textRes, Function2 action) {
        this.textRes = textRes;
        this.action = action;
    }
}
