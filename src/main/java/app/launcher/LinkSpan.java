/*
 * Clickable text span that forwards each click, with the clicked view, to a callback given at
 * construction.
 */
package app.launcher;

import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class LinkSpan extends ClickableSpan {
   public final Function1 callback;

   public LinkSpan(Function1 callback) {
      this.callback = callback;
   }

   @Override
   public void onClick(View widget) {
      this.callback.invoke(widget);
   }
}
