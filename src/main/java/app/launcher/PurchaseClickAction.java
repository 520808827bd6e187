package app.launcher;

import kotlin.jvm.functions.Function1;

/**
 * The feature-preview sheet's purchase button handler (DialogController.setupFeaturePreview, kind 0):
 * a click runs the purchase button's own click action.
 */
public final class PurchaseClickAction implements Function1<Object, Object> {
    public final PurchaseButtonData button;
    public final int kind;

    public PurchaseClickAction(PurchaseButtonData button, int kind) {
        this.button = button;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        return this.button.onClick.invoke(arg);
    }
}
