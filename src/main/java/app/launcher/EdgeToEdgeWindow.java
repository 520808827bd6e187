/*
 * Turns edge-to-edge drawing on or off for a window by changing its window flags and one system UI
 * flag, using the window and helpers inherited from LightStatusBarController.
 */
package app.launcher;

import android.view.View;
import android.view.Window;

public final class EdgeToEdgeWindow extends LightStatusBarController {
    public EdgeToEdgeWindow(Window window, View view) {
        super(window, view);
    }

    @Override // app.launcher.LightStatusBarController
    public final void setEdgeToEdge(boolean z) {
        if (z) {
            // drop translucent navigation, draw system bar backgrounds, light navigation bar flag
            Window window = this.window;
            window.clearFlags(134217728);
            window.addFlags(Integer.MIN_VALUE);
            setSystemUiFlag(16);
            return;
        }
        // Disabling clears only this system UI flag; the window flags changed above are not
        // restored.
        clearSystemUiFlag(16);
    }
}
