/*
 * Menu that is its own root and, when closed, reports the close to its presenter callback if one
 * is set.
 */
package menu;

public class MenuModel {
   public PresenterCallback callback;

   public MenuModel getRootMenu() {
      return this;
   }

   public void close(boolean allMenusAreClosing) {
      if (this.callback != null) {
         this.callback.onMenuClosed(this, allMenusAreClosing);
      }
   }
}
