/*
 * An EmojiCompat init callback that refreshes one view's text once emoji loading ends. It holds
 * the view through a weak reference, so a pending callback does not keep a discarded view alive.
 * For a switch, both outcomes re-apply the on and off labels. For an edit text, only a successful
 * load does anything.
 */
package app.launcher;

import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class WeakViewTask extends EmojiCompat.InitCallback {
   // 0 = the reference holds a SwitchCompat, 1 = it holds an EditText
   public final int mode;
   public final WeakReference viewRef;


   public WeakViewTask(EditText editText) {
      super();
      this.mode = 1;
      this.viewRef = new WeakReference(editText);
   }

   @Override
   public final void onInitialized() {
      // Read once, then cast according to mode; if the view was collected the switch branch just
      // stops.
      Reference ref = this.viewRef;
      switch(this.mode) {
      case 0:
         SwitchCompat switchView = (SwitchCompat)ref.get();
         if(switchView != null) {
            // Setting each label to its current value makes the switch take up its labels again
            // now that emoji loading has ended.
            switchView.setTextOn(switchView.getTextOn()); switchView.setTextOff(switchView.getTextOff());
            return;
         }
         break;
      default:
         EditText editText = (EditText)ref.get();
         EditTextHelper.refreshText(editText, 1);
      }

   }

   /**
    * On failure the switch still refreshes its labels, while the edit-text mode returns without
    * changes.
    */
   @Override
   public final void onFailed(Throwable throwable) {
      switch(this.mode) {
      case 0:
         SwitchCompat switchView = (SwitchCompat)this.viewRef.get();
         if(switchView != null) {
            switchView.setTextOn(switchView.getTextOn()); switchView.setTextOff(switchView.getTextOff());
            return;
         }
         break;
      default:
         return;
      }

   }

   /**
    * Mode 0 tells both callbacks to cast the referent to SwitchCompat.
    */
   public WeakViewTask(SwitchCompat switchView) {
      super();
      this.mode = 0;
      this.viewRef = new WeakReference(switchView);
   }
}
