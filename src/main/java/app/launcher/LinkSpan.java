package app.launcher;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Forwards span clicks to the supplied callback with the clicked widget.
 */
public final class LinkSpan extends ClickableSpan {
   public final ViewCallback callback;

   public LinkSpan(ViewCallback callback) {
      this.callback = callback;
   }

   @Override
   public void onClick(View widget) {
      this.callback.onViewClicked(widget);
   }
}
