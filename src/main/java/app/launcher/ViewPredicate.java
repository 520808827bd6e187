/*
 * Single-method test applied to a child view, reporting whether it matches.
 */
package app.launcher;

import android.view.View;

public interface ViewPredicate {
    boolean test(View child);
}
