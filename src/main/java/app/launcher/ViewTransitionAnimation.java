/*
 * Keeps a child's view transition open until the wrapped animation has finished and a frame has
 * been drawn, then calls endViewTransition. The transformation methods mark each frame and, once
 * the animation ends, schedule run through a one-shot pre-draw listener. Run also polls through
 * parent.post and ends the transition early if no frame was drawn since its last check.
 */
package app.launcher;

import android.view.View;
import androidx.core.view.OneShotPreDrawListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

public final class ViewTransitionAnimation extends AnimationSet implements Runnable {
   public final View child;
   public final ViewGroup parent;
   public boolean frameRequested;
   public boolean animationDone;
   public boolean transitionEnded;

   public ViewTransitionAnimation(Animation animation, ViewGroup parent, View child) {
      super(false);
      this.frameRequested = true;
      this.parent = parent;
      this.child = child;
      this.addAnimation(animation);
      // Starts the polling that ends the transition even if the animation is never drawn.
      parent.post(this);
   }

   @Override
   public boolean getTransformation(long currentTime, Transformation t) {
      this.frameRequested = true;
      if (this.animationDone) {
         // Keeps reporting more frames until run has ended the transition.
         return !this.transitionEnded;
      } else {
         if (!super.getTransformation(currentTime, t)) {
            this.animationDone = true;
            OneShotPreDrawListener.add(this.parent, this);
         }

         return true;
      }
   }

   @Override
   public void run() {
      // A frame since the last check means the animation is still being drawn, so the flag is
      // reset and the check is posted again.
      if (!this.animationDone && this.frameRequested) {
         this.frameRequested = false;
         this.parent.post(this);
      } else {
         this.parent.endViewTransition(this.child);
         this.transitionEnded = true;
      }

   }

   @Override
   public boolean getTransformation(long currentTime, Transformation t, float scale) {
      this.frameRequested = true;
      if (this.animationDone) {
         return !this.transitionEnded;
      } else {
         if (!super.getTransformation(currentTime, t, scale)) {
            this.animationDone = true;
            OneShotPreDrawListener.add(this.parent, this);
         }

         return true;
      }
   }
}
