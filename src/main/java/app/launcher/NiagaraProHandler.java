package app.launcher;

import kotlin.jvm.functions.Function1;

/** The home widget sheet's Pro row (WidgetSettingsPage): a tap runs the purchase button's own click. */
public final class NiagaraProHandler implements Function1 {
    public final PurchaseButtonData button;
    public final int kind;

    public NiagaraProHandler(PurchaseButtonData button, int kind) {
        this.button = button;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object row) {
        return button.onClick.invoke(row);
    }
}
