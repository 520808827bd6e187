/*
 * Contract for views that show and hold a support-library menu item.
 */
package app.launcher;

import androidx.appcompat.view.menu.MenuItemImpl;

public interface MenuItemView {
   MenuItemImpl getItemData();

   void setItemData(MenuItemImpl item);
}
