/*
 * Receives menu-closed notices and answers whether a menu's item may collapse.
 */
package menu;

public interface PresenterCallback {
   void onMenuClosed(MenuModel menu, boolean allMenusAreClosing);

   boolean tryCollapseItem(MenuModel menu);
}
