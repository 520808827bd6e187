/*
 * Deferred action that, when performed, starts the stored intent for a result on the stored
 * activity with the fixed request code 2; a null intent makes it do nothing.
 */
package app.launcher;

import android.app.Activity;
import android.content.Intent;

public final class StartActivityTask extends PendingAction {
   public final Activity activity;
   public final Intent intent;
   public final int requestCode;

   public StartActivityTask(Activity activity, Intent intent) {
      this.intent = intent;
      this.activity = activity;
      this.requestCode = 2;
   }

   @Override
   public final void perform() {
      Intent pending = this.intent;
      if (pending != null) {
         this.activity.startActivityForResult(pending, this.requestCode);
      }

   }
}
