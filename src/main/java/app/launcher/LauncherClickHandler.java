package app.launcher;

import android.app.PendingIntent;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import dralalio.launcher.ui.HomeActivity;

import java.util.Iterator;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.Job;

/**
 * One listener class serves two click paths; branch 0 handles a notification item, any other value
 * takes the onboarding path.
 */
public final class LauncherClickHandler implements View.OnClickListener {
   public final int branch;
   public final Object scope;
   public final Object target;
   public final Object item;
   public final Object extra;

   public LauncherClickHandler(Object scope, Object target, Object item, Object extra, int branch) {
      this.branch = branch;
      this.scope = scope;
      this.target = target;
      this.item = item;
      this.extra = extra;
   }

   @Override
   public final void onClick(View view) {
      switch (this.branch) {
         case 0: {
            NotificationItem notificationItem = (NotificationItem) this.scope;
            Tagged dot = (Tagged) this.target;
            RenderState dotData = (RenderState) this.item;
            ReplyAction reply = (ReplyAction) this.extra;
            DialogOwner format = dotData.replyAction;
            // Only the inline reply's own action goes to the dots listeners; anything else
            // falls back to sending the reply's pending intent.
            if (format != null && CoroutineUtils.areEqual(reply, format.primaryAction)) {
               // Offer the item to each listener until one of them handles it
               Iterator iterator = ((NotificationDotsController) dot).dotsListeners.iterator();
               while (iterator.hasNext() && !((DotsListener) iterator.next()).onSearchQuery(format, null)) {
               }
            } else {
               PendingIntent intent = reply.pendingIntent;
               if (intent != null) {
                  Context context = notificationItem.context;
                  // Where the platform takes send options (Marshmallow on), options derived from the
                  // clicked view are passed along; otherwise the intent is sent plain.
                  boolean canSendFromBackground = FeatureFlags.isMarshmallowOrLater;
                  try {
                     if (canSendFromBackground) {
                        IntentSenderCompat.send(intent, context, null, ActivityOptionsFactory.makeOptions(context, view));
                     } else {
                        intent.send();
                     }
                  } catch (PendingIntent.CanceledException e) {
                     // A cancelled intent is ignored
                  }
               }
            }
            return;
         }
         default: {
            Ref.ObjectRef owner = (Ref.ObjectRef) this.scope;
            HomeActivity activity = (HomeActivity) this.target;
            Ref.ObjectRef cont = (Ref.ObjectRef) this.item;
            OnboardingCallbacks callbacks = (OnboardingCallbacks) this.extra;
            // Any earlier save job is cancelled first so two saves never run side by side on
            // repeated clicks.
            Job job = (Job) owner.element;
            if (job != null) {
               job.cancel(null);
            }

            owner.element = CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, new SaveWithFadeCoroutine(cont, callbacks, activity, null), 3);
            return;
         }
      }
   }
}
