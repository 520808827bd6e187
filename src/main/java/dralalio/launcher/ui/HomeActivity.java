package dralalio.launcher.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.launcher.ContextHolder2;
import app.launcher.DialogContext;
import app.launcher.GridCallback;
import app.launcher.HomeButtonHandler;
import app.launcher.HapticFeedback;
import app.launcher.ScreenHost;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dralalio.launcher.theming.BackgroundTintView;

import java.util.ArrayList;

/**
 * The launcher's home screen (the manifest's HOME activity). It holds the home screen's parts for
 * the components that reach them through the activity, and keeps the system UI flags in step with
 * the dialogs that hide the navigation bar.
 */
public final class HomeActivity extends ContextHolder2 implements app.launcher.FabHost {
    public ViewGroup rootView;
    // The home screen's parts: each is set by the component that builds it, and read through the
    // activity by the others (a null tint view means the root view is tinted instead).
    public BackgroundTintView backgroundTintView;
    public ScreenHost screenController;
    public GridCallback gridCallback;
    public FloatingActionButton largeFab;
    // The haptic feedback service (HomeFlingListener vibrates through it when a screen takes an upward fling).
    public HapticFeedback homeViewModel;
    public HomeButtonHandler homeButtonHandler;
    public final ArrayList<View.OnSystemUiVisibilityChangeListener> systemUiVisibilityListeners = new ArrayList<>();
    public boolean navigationHidden;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        this.rootView = root;
        setContentView(root);
    }

    /**
     * Re-applies the window's system UI flags (the navigation bar stays hidden while
     * navigationHidden is set) and hands the resulting flags to every registered listener.
     */
    public final void applySystemUiVisibility() {
        View decorView = getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        flags = this.navigationHidden
                ? flags | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                : flags & ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(flags);
        // A copy, so a listener may unregister itself while being told.
        for (View.OnSystemUiVisibilityChangeListener listener : new ArrayList<>(this.systemUiVisibilityListeners)) {
            listener.onSystemUiVisibilityChange(flags);
        }
    }

    public final ScreenHost getScreenController() {
        return this.screenController;
    }

    public final GridCallback getGridCallback() {
        return this.gridCallback;
    }

    public final FloatingActionButton getLargeFab() {
        return this.largeFab;
    }

    /** The home screen's button (FabIconBinder's host): the large fab. */
    @Override
    public final FloatingActionButton getFab() {
        return this.largeFab;
    }

    /** Dialogs shown on the home screen belong to no other screen. */
    @Override
    public final DialogContext getDialogContext() {
        return DialogContext.NONE;
    }

    @Override
    public final ViewGroup getRootView() {
        return this.rootView;
    }

    /** The home toolbar moved (SearchToolbarController.animateToolbar): the root view is redrawn so the scrollbar is clipped to it again. */
    public final void updateScrollbarClip() {
        if (this.rootView != null) {
            this.rootView.invalidate();
        }
    }
}
