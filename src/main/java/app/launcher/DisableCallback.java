package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * An enable/disable sheet's button (SheetBuilder.addEnableToggleButtons): kind 0 is the positive button ("enable", or
 * "keep enabled" when enabled), any other kind the negative one ("disable", or "keep disabled"). A click first runs
 * onClick (the sheet was answered), then hands the new state to toggle when it changes.
 */
public final class DisableCallback implements Function1 {
    public final boolean enabled;
    public final Function1 toggle;
    public final Function0 onClick;
    public final int kind;

    public DisableCallback(boolean enabled, Function1 toggle, Function0 onClick, int kind) {
        this.enabled = enabled;
        this.toggle = toggle;
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view) {
        if (this.onClick != null) {
            this.onClick.invoke();
        }
        boolean enable = this.kind == 0;
        if (enable != this.enabled) {
            this.toggle.invoke(Boolean.valueOf(enable));
        }
        return Unit.INSTANCE;
    }
}
