/*
 * Submenu that finds its root by following parent links upward until a plain MenuModel answers
 * with itself.
 */
package menu;

public class SubMenuModel extends MenuModel {
   public final MenuModel parentMenu;
   public final MenuEntry item;

   public SubMenuModel(MenuModel parentMenu, MenuEntry item) {
      this.parentMenu = parentMenu;
      this.item = item;
   }

   public MenuModel getRootMenu() {
      return this.parentMenu.getRootMenu();
   }
}
