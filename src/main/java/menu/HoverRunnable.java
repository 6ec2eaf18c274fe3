/*
 * When run, closes the next shown menu without flagging a close of all menus; when next is null,
 * running does nothing.
 */
package menu;

import app.ui.MultiDelegate;

public class HoverRunnable implements Runnable {
   private final ShownMenu next;

   public HoverRunnable(MultiDelegate owner, ShownMenu next, MenuEntry item, MenuModel menu) {
      this.next = next;
   }

   public void run() {
      if (this.next != null) {
         this.next.menu.close(false);
      }
   }
}
