package app.launcher;

import android.graphics.Rect;
import android.view.View;

import androidx.core.graphics.Insets;

import kotlin.Unit;

/**
 * Stateless inset listener shared through INSTANCE.
 */
public final class BottomPaddingApplier extends NumberedBase implements SuspendFunction4 {
    public static final BottomPaddingApplier INSTANCE = new BottomPaddingApplier();

    public BottomPaddingApplier() {
        super(4);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        View applyInsets = (View) obj;
        Insets fetchPromotions = (Insets) obj2;
        Rect rect = (Rect) obj3;
        Rect rect2 = (Rect) obj4;
        // Bottom padding is recomputed from scratch each call, so repeated inset passes do not
        // accumulate; e.g. insets bottom 16 plus rect.bottom 48 gives 64. The fourth argument is
        // unused.
        int extraBottom = fetchPromotions.bottom + rect.bottom;
        applyInsets.setPadding(applyInsets.getPaddingLeft(), applyInsets.getPaddingTop(), applyInsets.getPaddingRight(), extraBottom);
        return Unit.INSTANCE;
    }
}
