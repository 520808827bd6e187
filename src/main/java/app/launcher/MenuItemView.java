package app.launcher;

/**
 * A view that can be bound to a menu item model and read back.
 */
public interface MenuItemView {
   MenuItemModel getItemData();

   void setItemData(MenuItemModel item);
}
