/*
 * Drives a bar whose vertical center is its position, plus the show and hide animations of its
 * undo button, move button and line. setPosition clamps through the subclass, updates the undo
 * button and springs the root view toward a top Y of center minus half its height. onGlobalLayout
 * places the bar and animates its parts in, while hideBar animates them out and then posts a
 * LongPressRunnable to the host's handler. undoVisible and moveVisible record the last requested
 * state, so repeated requests are ignored.
 */
package app.launcher;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;

import dralalio.launcher.R;

public abstract class UndoBarController implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {
    public final View undoTouchTarget;
    public final View undoButton;
    public final View lineView;
    public final View moveButton;
    public final View rootView;
    public final UndoBarHost host;
    public final SpringAnimation collapseSpring;
    public final SpringAnimation expandSpring;
    public final SpringAnimator positionSpring;
    public int position;
    public boolean undoVisible;
    public boolean moveVisible;

    public UndoBarController(UndoBarHost host, View rootView) {
        this.host = host;
        this.rootView = rootView;
        this.lineView = rootView.findViewById(R.id.line);
        this.moveButton = rootView.findViewById(R.id.move_button);
        this.undoButton = rootView.findViewById(R.id.undo_button);
        this.undoTouchTarget = rootView.findViewById(R.id.undo_button_touch_target);

        // expandSpring is critically damped and stiffer, for moves started with zero velocity;
        // collapseSpring, at damping 0.85, can overshoot slightly and is used when a fling
        // velocity is given.
        SpringAnimation expand = new SpringAnimation(0.0f);
        expand.setDampingRatio(1.0f);
        expand.setStiffness(500.0f);
        this.expandSpring = expand;
        SpringAnimation collapse = new SpringAnimation(0.0f);
        collapse.setDampingRatio(0.85f);
        collapse.setStiffness(200.0f);
        this.collapseSpring = collapse;
        SpringAnimator spring = new SpringAnimator(rootView, SpringAnimator.Y_PROPERTY);
        spring.minValue = 0.0f;
        this.positionSpring = spring;

        this.undoTouchTarget.setOnClickListener(this);
        this.rootView.setOnTouchListener(this.host);
    }

    // The undo button is shown whenever the bar is away from its expanded position.
    public static ViewPropertyAnimator updateUndoButton(UndoBarController controller) {
        return controller.animateUndoButton(controller.position != controller.getExpandedPosition());
    }

    /**
     * Returns null when the button is already in the requested state, so callers must null-check
     * before adjusting the animator.
     */
    public final ViewPropertyAnimator animateUndoButton(boolean show) {
        if (this.undoVisible == show) {
            return null;
        }
        this.undoVisible = show;
        float val = show ? 1.0f : 0.0f;
        // The touch target switches visibility at once, so it becomes clickable or stops taking
        // clicks before the scale animation ends.
        this.undoTouchTarget.setVisibility(show ? View.VISIBLE : View.GONE);
        ViewPropertyAnimator animator = this.undoButton.animate();
        animator.scaleX(val);
        animator.scaleY(val);
        animator.setStartDelay(0);
        animator.setDuration(show ? 400 : 250);
        animator.setInterpolator(show ? Interpolators.showInterpolator : Interpolators.hideInterpolator);
        // Hiding shrinks the button while spinning it a full turn backward; showing turns it back
        // to zero.
        animator.rotation(show ? 0.0f : -360.0f);
        return animator;
    }

    public final ViewPropertyAnimator animateMoveButton(boolean show) {
        if (this.moveVisible == show) {
            return null;
        }
        this.moveVisible = show;
        float val = show ? 1.0f : 0.0f;
        ViewPropertyAnimator animator = this.moveButton.animate();
        animator.scaleX(val);
        animator.scaleY(val);
        animator.setStartDelay(0);
        animator.setDuration(show ? 400 : 250);
        animator.setInterpolator(show ? Interpolators.showInterpolator : Interpolators.hideInterpolator);
        return animator;
    }

    public void hideBar() {
        ViewPropertyAnimator animator = this.lineView.animate();
        animator.scaleX(0.0f);
        animator.setDuration(250L);
        animator.setInterpolator(Interpolators.hideInterpolator);
        this.animateUndoButton(false);
        ViewPropertyAnimator moveAnimator = this.animateMoveButton(false);
        if (moveAnimator != null) {
            moveAnimator.setDuration(250L);
            moveAnimator.setInterpolator(Interpolators.hideInterpolator);
        }
        // The 250 ms delay matches the hide animations above.
        this.host.owner.getHandler().postDelayed(new LongPressRunnable(10, this.host), 250L);
    }

    public abstract int clampPosition(int pos);

    public abstract int getExpandedPosition();

    public abstract int getInitialPosition();

    /**
     * Returns the clamped position actually stored.
     */
    public int setPosition(int position, float velocity) {
        this.position = clampPosition(position);
        updateUndoButton(this);
        // Animates only if the bar's current center differs from the clamped target or a fling
        // velocity is given: with height 100 and Y 300 the center is 350, so setPosition(350, 0)
        // starts no spring.
        if (this.position != (int)(this.rootView.getY() + (float)this.rootView.getHeight() / 2.0f) || velocity != 0.0f) {
            this.animateToPosition(this.position, velocity);
        }
        return this.position;
    }

    public final void animateToPosition(int position, float velocity) {
        // Converts a center to a top Y: position 400 with height 100 gives 350. The negated
        // comparison also rejects NaN.
        float p = (float)position - (float)this.rootView.getHeight() / 2.0f;
        if (!(p >= 0.0f)) {
            int n = this.rootView.getHeight();
            StringBuilder sb = new StringBuilder();
            sb.append("Animating to negative position ");
            sb.append(p);
            sb.append(" = ");
            sb.append(position);
            sb.append("-(");
            sb.append(n);
            sb.append(") / 2f)");
            throw new IllegalArgumentException(sb.toString());
        }
        // A new target replaces the spring settings and velocity on the shared animator before it
        // is started.
        SpringAnimation springAnimation = velocity == 0.0f ? this.expandSpring : this.collapseSpring;
        this.positionSpring.spring = springAnimation;
        this.positionSpring.velocity = velocity;
        this.positionSpring.start(p);
    }

    @Override
    public final void onClick(View view) {
        // Returns the bar to its expanded position unless it is already centered there; zero
        // velocity selects expandSpring.
        if ((int)(this.rootView.getY() + (float)this.rootView.getHeight() / 2.0f) != this.getExpandedPosition()) {
            this.setPosition(this.getExpandedPosition(), 0.0f);
        }
    }

    @Override
    public final void onGlobalLayout() {
        // Sets the center directly without a spring, so the bar appears at its initial position on
        // layout.
        this.position = this.getInitialPosition();
        this.rootView.setY((float)this.position - (float)this.rootView.getHeight() / 2.0f);
        // The line grows from a pivot two-thirds of its width along, starting from its X offset.
        this.lineView.setPivotX(this.lineView.getX() + this.lineView.getWidth() * 2.0f / 3);
        ViewPropertyAnimator lineAnimator = this.lineView.animate();
        lineAnimator.scaleX(1);
        lineAnimator.setDuration(400L);
        lineAnimator.setInterpolator(Interpolators.showInterpolator);
        this.animateMoveButton(true);
        // The undo button appears 100 ms after the line and move button start, if it is shown at
        // all.
        ViewPropertyAnimator undoAnimator = updateUndoButton(this);
        if (undoAnimator != null) {
            undoAnimator.setStartDelay(100L);
        }
    }
}
