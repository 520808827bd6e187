package app.launcher;

import android.view.View;

/** R8's merged focus listener; kind 2 (ClearTextEndIconDelegate): shows the clear icon only while the field has focus and text. */
public final class IndexedFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public IndexedFocusListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 2: {
                ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) this.target;
                delegate.animateIconVisibility(delegate.shouldShowEndIcon());
                return;
            }
            default:
                throw new IllegalStateException("IndexedFocusListener kind " + this.kind);
        }
    }
}
