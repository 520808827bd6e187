/*
 * Layout params that add visibility, span, order and collapse fields to LinearLayoutParams; each
 * added field starts at false or 0.
 */
package app.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class CustomLayoutParams extends LinearLayoutParams {
    public boolean visible;
    public int spanIndex;
    public boolean collapsed;
    public boolean expanded;
    public int order;
    public boolean fullSpan;

    public CustomLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CustomLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public CustomLayoutParams(CustomLayoutParams source) {
        // Of the added fields only collapsed is copied from the source; the others keep their
        // defaults.
        super(source);
        this.collapsed = source.collapsed;
    }

    public CustomLayoutParams() {
        super(-2);
        this.collapsed = false;
    }
}
