/*
 * Callback that handles a menu item selection, answering whether it handled it, and that handles
 * menu dismissal.
 */
package menu;

import android.view.MenuItem;

public interface MenuCallback {
   boolean invokeMenuCallbacks(MenuModel menu, MenuItem item);

   void dismissMenu(MenuModel menu);
}
