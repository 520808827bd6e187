package app.launcher;

import android.view.View;
import android.view.Window;

/**
 * Controls a window's system bars through its decor view's system UI flags.
 */
public abstract class SystemBarController {
    public final Window window;
    public final View view;

    public SystemBarController(Window window, View view) {
        this.window = window;
        this.view = view;
    }

    /**
     * Light status bar: dark icons on a light bar.
     */
    public abstract void setLightStatusBar(boolean light);

    /**
     * Edge-to-edge navigation bar with dark icons. Before API 26 the navigation bar has no light
     * appearance, so the base leaves the window as it is; EdgeToEdgeWindow (API 26+) sets it.
     */
    public void setEdgeToEdge(boolean edgeToEdge) {
    }

    public final void setSystemUiFlag(int flag) {
        View decorView = this.window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flag);
    }

    public final void clearSystemUiFlag(int flag) {
        View decorView = this.window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~flag);
    }
}
