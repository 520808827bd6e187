/*
 * Watches a fragment view animation running inside a container. When the animation ends it posts a
 * TaskRunnable2 to the container, so the follow-up work runs later from the container's queue
 * rather than inside the callback. Start and end format the operation only when FragmentManager
 * verbose logging (level 2) is on.
 */
package app.launcher;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.SpecialEffectsController.Operation;

import java.util.Objects;

public final class ViewAnimationListener implements Animation.AnimationListener {
   public final Operation callback;
   public final ViewGroup container;
   public final View view;
   public final AnimationHolder holder;

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationStart(Animation animation) {
      if(FragmentManager.isLoggingEnabled(2)) {
         Objects.toString(this.callback);
      }

   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      // Posting defers the work until onAnimationEnd has finished returning.
      Runnable runnable = new TaskRunnable2(0, this);
      this.container.post(runnable);
      if(FragmentManager.isLoggingEnabled(2)) {
         Objects.toString(this.callback);
      }

   }

   public ViewAnimationListener(View view, ViewGroup group, AnimationHolder holder, Operation callback) {
      this.callback = callback;
      this.container = group;
      this.view = view;
      this.holder = holder;
   }
}
