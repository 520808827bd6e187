/*
 * Toggles a light status bar. Enabling it clears one window flag, adds another, then sets system
 * UI flag 8192; disabling it clears only flag 8192.
 */
package app.launcher;

import android.view.View;
import android.view.Window;

public class LightStatusBarController extends SystemBarController {
    @Override
    public final void setLightStatusBar(boolean z) {
        if (z) {
            Window window = this.window;
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            setSystemUiFlag(8192);
        } else {
            clearSystemUiFlag(8192);
        }
    }

    public LightStatusBarController(Window window, View view) {
        super(window, view);
    }
}
