package app.launcher;

import kotlin.jvm.functions.Function1;

/**
 * A button row of a sheet (SheetBuilder's positive/negative buttons) at its position, shown in
 * the given button layout; the handler runs when it is clicked.
 */
public final class ButtonItem extends TokenBase {
    public final CharSequence text;
    public final int layoutRes;
    public final Function1 clickHandler;

    public ButtonItem(CharSequence text, int position, int layoutRes, Function1 clickHandler) {
        super(position);
        this.text = text;
        this.layoutRes = layoutRes;
        this.clickHandler = clickHandler;
    }

    @Override
    public int getCapacity() {
        return this.layoutRes;
    }
}
