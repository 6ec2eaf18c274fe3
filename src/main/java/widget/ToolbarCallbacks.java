package widget;

import menu.MenuModel;

/**
 * Ties click callbacks to a Toolbar; dismissing a menu closes it with the flag that all menus are
 * closing.
 */
public class ToolbarCallbacks implements ItemClickListener {
   public final Toolbar toolbar;

   public ToolbarCallbacks(Toolbar toolbar) {
      this.toolbar = toolbar;
   }

   public void dismissMenu(MenuModel menu) {
      menu.close(true);
   }
}
