/*
 * Drives a MotionController's view between progress 0 and 1 in real time, forward by default or
 * backward after reverse(). Each advance() turns elapsed nanoseconds into milliseconds, scales
 * them by the rate, clamps progress, and passes the progress to the controller's interpolate,
 * through the interpolator if one is set. The animation adds itself to the owner's animations list
 * when it is built. At an end it stamps and clears view tags and adds itself to the owner's
 * removeList. It keeps requesting redraws from the owner's MotionLayout until it finishes.
 */
package app.launcher;

import android.graphics.Rect;
import android.view.animation.Interpolator;

import androidx.constraintlayout.core.motion.utils.KeyCache;
import androidx.constraintlayout.motion.widget.MotionController;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.motion.widget.ViewTransitionController;

import java.util.ArrayList;

public final class TileAnimation {
  public final MotionController host;
  public final ViewTransitionController owner;
  public final int durationFrames;
  public boolean oneShot;
  public float rate;
  public final KeyCache tempValues = new KeyCache();
  public boolean reversing = false;
  public float progress = 0.0f;
  public final Rect bounds = new Rect();
  public final int startTagKey;
  public final int endTagKey;
  public long lastNanos;
  public final Interpolator interpolator;

  /**
   * Creates the owner's animations list on first use and adds this animation to it, then runs one
   * advance step so the view starts from the initial progress.
   */
  public TileAnimation(ViewTransitionController owner, MotionController host, int frames, int durationFrames, int mode, Interpolator interpolator, int startTagKey, int endTagKey) {
    this.oneShot = false;
    this.owner = owner;
    this.host = host;
    this.durationFrames = durationFrames;
    this.lastNanos = System.nanoTime();
    if (owner.animations == null) {
      owner.animations = new ArrayList();
    }
    ((ArrayList) owner.animations).add(this);
    this.interpolator = interpolator;
    this.startTagKey = startTagKey;
    this.endTagKey = endTagKey;
    if (mode == 3) {
      this.oneShot = true;
    }
    // The rate is progress per millisecond: frames = 500 gives 0.002, so a 16 ms frame adds 0.032.
    // Zero frames gives Float.MAX_VALUE, so any nonzero elapsed time reaches the end, where
    // progress is clamped.
    this.rate = frames == 0 ? Float.MAX_VALUE : 1.0f / frames;
    advance();
  }

  public final void reverse() {
    this.reversing = true;
    int i = this.durationFrames;
    if (i != -1) {
      // A durationFrames of -1 keeps the forward rate for the reverse leg.
      this.rate = i == 0 ? Float.MAX_VALUE : 1.0f / i;
    }
    ((MotionLayout) this.owner.mMotionLayout).invalidate();
    // Resetting the clock stops the first reverse step from counting time that passed before
    // reverse() was called.
    this.lastNanos = System.nanoTime();
  }

  public final void advance() {
    if (this.reversing) {
      long nanoTime = System.nanoTime();
      long elapsed = nanoTime - this.lastNanos;
      this.lastNanos = nanoTime;
      // elapsed nanoseconds are scaled to milliseconds before applying the rate
      float next = this.progress - (((float) (1.0E-6d * elapsed)) * this.rate);
      this.progress = next;
      if (next < 0.0f) {
        this.progress = 0.0f;
      }
      float current = this.progress;
      Interpolator interpolator = this.interpolator;
      MotionController curve = this.host;
      // The boolean from interpolate keeps redraws going below even after progress has hit 0.
      boolean changed = curve.interpolate(curve.getView(), interpolator != null ? interpolator.getInterpolation(current) : current, nanoTime, this.tempValues);
      // At the start end, the time is stored under the start tag and the end tag is cleared, with
      // -1 skipping either one. A reversed animation is always queued for removal here.
      if (this.progress <= 0.0f) {
        int startKey = this.startTagKey;
        if (startKey != -1) {
          curve.getView().setTag(startKey, Long.valueOf(System.nanoTime()));
        }
        int endKey = this.endTagKey;
        if (endKey != -1) {
          curve.getView().setTag(endKey, null);
        }
        ((ArrayList) this.owner.removeList).add(this);
      }
      if (this.progress > 0.0f || changed) {
        ((MotionLayout) this.owner.mMotionLayout).invalidate();
      }
      return;
    }
    long nanoTime = System.nanoTime();
    long elapsed = nanoTime - this.lastNanos;
    this.lastNanos = nanoTime;
    float next = this.progress + (((float) (1.0E-6d * elapsed)) * this.rate);
    this.progress = next;
    if (next >= 1.0f) {
      this.progress = 1.0f;
    }
    float current = this.progress;
    Interpolator interpolator = this.interpolator;
    MotionController curve = this.host;
    boolean changed = curve.interpolate(curve.getView(), interpolator != null ? interpolator.getInterpolation(current) : current, nanoTime, this.tempValues);
    if (this.progress >= 1.0f) {
      int startKey = this.startTagKey;
      if (startKey != -1) {
        curve.getView().setTag(startKey, Long.valueOf(System.nanoTime()));
      }
      int endKey = this.endTagKey;
      if (endKey != -1) {
        curve.getView().setTag(endKey, null);
      }
      // A one-shot animation (mode 3) is not queued for removal when it finishes forward, so it
      // stays registered and can later be reversed.
      if (!this.oneShot) {
        ((ArrayList) this.owner.removeList).add(this);
      }
    }
    if (this.progress < 1.0f || changed) {
      ((MotionLayout) this.owner.mMotionLayout).invalidate();
    }
  }
}
