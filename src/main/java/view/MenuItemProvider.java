package view;

import android.view.MenuItem;

/**
 * Handles a selected menu item and says whether it consumed the item.
 */
public interface MenuItemProvider {
   boolean onItemSelected(MenuItem item);
}
