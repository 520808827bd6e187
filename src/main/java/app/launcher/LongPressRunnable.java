package app.launcher;

import android.view.View;

/**
 * R8's merged runnable behind LongPressHelper's pendingCheck; kind selects the action. Kind 0 is
 * the long-press check; kind 10 takes the hidden undo bar out of its host (UndoBarController.hideBar).
 */
public final class LongPressRunnable implements Runnable {
   public final int kind;
   public final Object target;

   public LongPressRunnable(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            LongPressHelper helper = (LongPressHelper) this.target;
            View view = helper.view;
            // Fires only while the view is attached and focused, and at most once per press.
            if (view.getParent() != null && view.hasWindowFocus() && !helper.isTriggered) {
               boolean handled = helper.listener != null ? helper.listener.onLongClick(view) : view.performLongClick();
               if (handled) {
                  view.setPressed(false);
                  helper.isTriggered = true;
               }
            }
            helper.pendingCheck = null;
            return;
         }
         case 10:
            ((UndoBarHost) this.target).removeBar();
            return;
         default:
            throw new IllegalStateException("LongPressRunnable kind " + this.kind + " has no action here");
      }
   }
}
