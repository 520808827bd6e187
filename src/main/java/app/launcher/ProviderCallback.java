package app.launcher;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * R8-merged lazy initializers, by kind. Kind 17: a home tile's drag helper (HomeTileViewHolder), a
 * gesture detector over its touch bounds whose long press starts dragging the tile's row (the row
 * as the drag shadow, the holder as the drag's local state).
 */
public final class ProviderCallback implements Function0 {
    public final Object owner;
    public final int kind;

    public ProviderCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 17) {
            throw new IllegalArgumentException("ProviderCallback kind " + kind);
        }
        HomeTileViewHolder holder = (HomeTileViewHolder) owner;
        View row = holder.itemView;
        return new GestureDetector(row.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                row.startDragAndDrop(null, new View.DragShadowBuilder(row), holder, 0);
            }
        });
    }
}
