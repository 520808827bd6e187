package app.launcher;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

/**
 * The move-home-widget bar's host (UndoBarHostCreator's content, UndoBarController's host): on home, the bar lies where
 * the space above the favourites (DeviceProfile's clock area) ends; a drag on it moves it up and down, and each place it
 * takes is stored as that space (setTopPadding), so home's widget area and favourites follow; its undo button brings
 * back the default. Shown from another screen (the settings' home widget sheet), home comes to the front and shows it.
 * Leaving home ends the mode; once the hide animations end (LongPressRunnable 10) the bar is taken out.
 */
public final class UndoBarHost implements View.OnTouchListener {
    /** The host activity's view that holds the bar. */
    public final ViewGroup owner;
    /** The bar, taken out when it is hidden. */
    public View bar;
    public final UndoBarController controller;
    private float touchOffset;
    private VelocityTracker velocity;
    private Lifecycle lifecycle;
    private LifecycleEventObserver stopObserver;

    public UndoBarHost(WidgetHost host, UndoBarHostCreator state, DeviceProfile profile, ScreenHost screens,
            AppRepository repository, WallpaperStore widgets, IconModel feeds) {
        this.owner = host.getHostView();
        if (!(host instanceof HomeActivity)) {
            ((ContextHolder2) host).goToHomeScreen();
            this.controller = null;
            return;
        }
        this.bar = LayoutInflater.from(this.owner.getContext()).inflate(R.layout.move_home_widget_bar, this.owner, false);
        // Above the host's views (home's round button has its elevation): drawn over them, and its taps its own.
        for (int i = 0; i < this.owner.getChildCount(); i++) {
            this.bar.setZ(Math.max(this.bar.getZ(), this.owner.getChildAt(i).getZ() + 1f));
        }
        this.owner.addView(this.bar);
        this.controller = new UndoBarController(this, this.bar) {
            @Override
            public int clampPosition(int pos) {
                return profile.clampTopPadding(pos);
            }

            @Override
            public int getExpandedPosition() {
                return profile.computeTopPadding();
            }

            @Override
            public int getInitialPosition() {
                return profile.getClockAreaHeight();
            }

            @Override
            public int setPosition(int position, float velocity) {
                int placed = super.setPosition(position, velocity);
                profile.setTopPadding(placed);
                return placed;
            }
        };
        this.bar.getViewTreeObserver().addOnGlobalLayoutListener(this.controller);
        state.shown = this;
        this.lifecycle = host.getLifecycle();
        this.stopObserver = (source, event) -> {
            if (event == Lifecycle.Event.ON_STOP) {
                source.getLifecycle().removeObserver(this.stopObserver);
                state.dismiss();
            }
        };
        this.lifecycle.addObserver(this.stopObserver);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.controller.positionSpring.cancel();
                this.touchOffset = event.getRawY() - view.getY();
                this.velocity = VelocityTracker.obtain();
                this.velocity.addMovement(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                this.velocity.addMovement(event);
                view.setY(Math.max(0.0f, event.getRawY() - this.touchOffset));
                this.controller.setPosition((int) (view.getY() + view.getHeight() / 2f), 0f);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.velocity.addMovement(event);
                this.velocity.computeCurrentVelocity(1000);
                this.controller.setPosition((int) (view.getY() + view.getHeight() / 2f), this.velocity.getYVelocity());
                this.velocity.recycle();
                return true;
            default:
                return false;
        }
    }

    /** Takes the hidden bar out of the host's view. */
    public void removeBar() {
        View bar = this.bar;
        if (bar != null && bar.getParent() == this.owner) {
            bar.getViewTreeObserver().removeOnGlobalLayoutListener(this.controller);
            this.owner.removeView(bar);
        }
        if (this.lifecycle != null && this.stopObserver != null) {
            this.lifecycle.removeObserver(this.stopObserver);
        }
        this.bar = null;
    }
}
