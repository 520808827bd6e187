package app.launcher;

import android.text.Editable;
import android.view.View;

/**
 * R8's merged click listener; kind picks what a click does with target.
 * Kind 8 (PurchaseFailedViewHolder's retry button): recreates the purchase screen, which loads the
 * purchase state again. Kind 10 (ClearTextEndIconDelegate's end icon): clears the edit text.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public IndexedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 8:
                ((PurchaseFailedViewHolder) this.target).getHost().recreate();
                return;
            case 10: {
                ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) this.target;
                if (delegate.editText == null) {
                    return;
                }
                Editable text = delegate.editText.getText();
                if (text != null) {
                    text.clear();
                }
                delegate.onInputChanged();
                return;
            }
            default:
                throw new IllegalArgumentException("IndexedClickListener kind " + this.kind);
        }
    }
}
