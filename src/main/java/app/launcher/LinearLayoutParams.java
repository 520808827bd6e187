/*
 * LinearLayout layout parameters built from XML attributes, from a width alone, or from existing
 * generic parameters.
 */
package app.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class LinearLayoutParams extends LinearLayout.LayoutParams {
    public LinearLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayoutParams(int width) {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the height wraps content while the caller
        // sets the width.
        super(width, -2);
    }

    public LinearLayoutParams(ViewGroup.LayoutParams base) {
        super(base);
    }
}
