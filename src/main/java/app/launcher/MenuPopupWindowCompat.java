/*
 * A popup window that creates MenuPopupView lists wired back to itself, then relays their
 * menu-mode and item-selection events to an optional hoverListener. A static initializer looks up
 * PopupWindow's declared setTouchModal(boolean) by reflection, only on SDK 28 and below.
 */
package app.launcher;

import android.content.Context;
import android.os.Build;
import android.view.MenuItem;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

public final class MenuPopupWindowCompat extends PopupWindowBase implements MenuListener {
   /**
    * Static, so one lookup is shared by every instance.
    */
   public static Method setTouchModalMethod;
   /**
    * May be null; events are then dropped.
    */
   public MenuListener hoverListener;

   @Override
   public final MenuPopup createMenuPopup(Context context, boolean flag) {
      MenuPopupView view = new MenuPopupView(context, flag);
      // Registering this window is what lets it forward the view's events.
      view.setHoverListener(this);
      return view;
   }

   @Override
   public final void onMenuModeChanged(ActionState state, MenuMode mode) {
      MenuListener listener = this.hoverListener;
      if(listener != null) {
         listener.onMenuModeChanged(state, mode);
      }

   }

   @Override
   public final void onMenuItemSelected(ActionState state, MenuItem item) {
      MenuListener listener = this.hoverListener;
      if(listener != null) {
         listener.onMenuItemSelected(state, item);
      }

   }

   public MenuPopupWindowCompat(Context context, int defStyleAttr, int defStyleRes) {
      super(context, null, defStyleAttr, defStyleRes);
   }

   static {
      try {
         // On newer versions the lookup is skipped and setTouchModalMethod stays null.
         if(Build.VERSION.SDK_INT <= 28) {
            setTouchModalMethod = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
         }
      } catch (NoSuchMethodException e) {
         // Left null when the method is not available.
      }

   }
}
