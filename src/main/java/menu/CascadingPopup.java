/*
 * Pairs a Handler for posted work with the ordered list of menus that are currently shown.
 */
package menu;

import android.os.Handler;

import java.util.ArrayList;

public class CascadingPopup {
   public final Handler handler;
   public final ArrayList shownMenus = new ArrayList();

   public CascadingPopup(Handler handler) {
      this.handler = handler;
   }
}
