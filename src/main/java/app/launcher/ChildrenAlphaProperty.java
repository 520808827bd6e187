/*
 * Mirrors one alpha value onto each child of a ViewGroup and keeps the value in a view tag so get
 * can read it back; a ViewGroup that has never been set reads as 1.0.
 */
package app.launcher;

import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import dralalio.launcher.R;

public final class ChildrenAlphaProperty extends Property {
    public static final ChildrenAlphaProperty INSTANCE = new ChildrenAlphaProperty();

    public ChildrenAlphaProperty() {
        super(Float.class, "childrenAlpha");
    }

    @Override
    public final Object get(Object object) {
        Float alpha = (Float) ((ViewGroup) object).getTag(R.id.mtrl_internal_children_alpha_tag);
        return alpha == null ? Float.valueOf(1.0F) : alpha;
    }

    @Override
    public final void set(Object object, Object value) {
        ViewGroup group = (ViewGroup) object;
        // Only the children present now are updated; a child added later keeps its own alpha until
        // set runs again.
        float alpha = (Float) value;
        group.setTag(R.id.mtrl_internal_children_alpha_tag, Float.valueOf(alpha));
        int childCount = group.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = group.getChildAt(i);
            child.setAlpha(alpha);
        }
    }
}
