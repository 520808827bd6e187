/*
 * Reacts to managed-profile broadcasts. For the available and unavailable actions that carry a
 * user, it builds an AppListLoader for that user from the stored loader parameters. The
 * constructor registers the instance with the dispatcher, so the registry passed in must be a
 * BroadcastDispatcher. The unlocked action passes the first filter but starts no loader.
 */
package app.launcher;

import android.content.Intent;
import android.os.UserHandle;

public final class ManagedProfileReceiver implements BroadcastListener {
   public final LoaderParams params;

   public ManagedProfileReceiver(ReceiverRegistry receiver, LoaderParams params) {
      // params is set before registration, so a broadcast that arrives during registration already
      // finds it.
      this.params = params;
      ((BroadcastDispatcher) receiver).register(this);
   }

   @Override
   public final void onReceive(Intent intent, String action) {
      // The hash code picks a branch, and equals then confirms it, because different strings can
      // share a hash; any other action returns early.
      int hashCode = action.hashCode();
      if (hashCode != -1462075554) {
         if (hashCode == -1238404651) {
            if (!action.equals("android.intent.action.MANAGED_PROFILE_UNAVAILABLE")) {
               return;
            }
         } else if (hashCode != -864107122) {
            return;
         } else {
            if (!action.equals("android.intent.action.MANAGED_PROFILE_AVAILABLE")) {
               return;
            }
         }
      } else if (!action.equals("android.intent.action.MANAGED_PROFILE_UNLOCKED")) {
         return;
      }

      UserHandle user;
      // From API 33 the user extra is read through a helper; earlier releases use the untyped
      // getParcelableExtra.
      if (SdkChecks.ATLEAST_T) {
         user = (UserHandle) Api33Helper.getUserExtra(intent);
      } else {
         user = (UserHandle) intent.getParcelableExtra("android.intent.extra.USER");
      }

      // A broadcast with no user extra is ignored.
      if (user != null) {
         // The UNLOCKED action reaches this point but ends here without a loader.
         if (CoroutineUtils.areEqual("android.intent.action.MANAGED_PROFILE_AVAILABLE", action) || CoroutineUtils.areEqual("android.intent.action.MANAGED_PROFILE_UNAVAILABLE", action)) {
            LoaderParams p = this.params;
            // Constructed for its side effects; the instance is not kept.
            new AppListLoader(p.context, p.appModel, p.executor, p.iconCache, p.listener, user);
         }
      }

   }
}
