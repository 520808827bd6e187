/*
 * Contract for a sheet that reports whether it is showing, exposes its list, refreshes and
 * dismisses.
 */
package app.launcher;

import android.widget.ListView;

public interface SheetController {
    public void notifyChanged();

    public boolean isShowing();

    public ListView getContent();

    public void dismiss();
}
