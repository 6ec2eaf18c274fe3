package widget;

import android.view.MenuItem;

import menu.MenuEntry;
import menu.MenuModel;

/**
 * Schedules a menu dismissal on hover, and cancels a dismissal that is still pending.
 */
public interface HoverListener {
   void postMenuDismiss(MenuModel menu, MenuEntry item);

   void cancelHover(MenuModel menu, MenuItem item);
}
