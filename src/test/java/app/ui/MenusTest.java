/*
 * Checks MultiDelegate's menu callbacks under Robolectric in three settings: closing and
 * collapsing through a MenuBarPresenter, item selection and dismissal through an ActionMenuView,
 * and delayed hover dismissal through a CascadingPopup on the main looper. A shared log records
 * every close notice and provider call in order, so each test asserts the exact sequence.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.ActionMenuView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import menu.CascadingPopup;
import menu.MenuEntry;
import menu.MenuModel;
import menu.PresenterCallback;
import menu.ShownMenu;
import menu.SubMenuModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import view.MenuItemProvider;

import widget.MenuBarPresenter;
import widget.Toolbar;
import widget.ToolbarCallbacks;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {
   private final List log = new ArrayList();

   @Test
   public void closingSubmenuClosesRootThenTellsPresenter() {
      MenuModel root = this.menu("root");
      // Two submenu levels, so finding the root means walking up through both parents.
      SubMenuModel submenu = new SubMenuModel(new SubMenuModel(root, new MenuEntry()), new MenuEntry());
      MenuBarPresenter presenter = new MenuBarPresenter();
      presenter.callback = this.recorder("presenter", false);
      new MultiDelegate(0, presenter).onMenuClosed(submenu, true);
      // The root is expected to close with false before the presenter hears the same close with
      // true.
      assertEquals(List.of("root closed false", "presenter closed true"), this.log);
   }

   @Test
   public void rootMenuIsNeverCollapsedSubmenuAsksCallback() {
      MenuBarPresenter presenter = new MenuBarPresenter();
      presenter.menu = new MenuModel();
      SubMenuModel submenu = new SubMenuModel(presenter.menu, new MenuEntry());
      MultiDelegate delegate = new MultiDelegate(0, presenter);
      // With no presenter callback set, collapsing is expected to fail.
      assertFalse(delegate.tryCollapseItem(submenu));
      presenter.callback = this.recorder("presenter", true);
      // Even with a callback that agrees to collapse, the presenter's own root menu still gives
      // false.
      assertFalse(delegate.tryCollapseItem(presenter.menu));
      // For a submenu, the callback's answer of true is expected to come straight back.
      assertTrue(delegate.tryCollapseItem(submenu));
   }

   @Test
   public void selectedItemGoesToProvidersAndDismissClosesMenu() {
      Toolbar toolbar = new Toolbar();
      // The first provider logs and returns false and the second logs and returns true, so the
      // expected log shows the third one never runs.
      toolbar.menuHost.providers.add((MenuItemProvider)item -> !this.log.add("first"));
      toolbar.menuHost.providers.add((MenuItemProvider)item -> this.log.add("second"));
      toolbar.menuHost.providers.add((MenuItemProvider)item -> this.log.add("third"));
      ActionMenuView view = new ActionMenuView();
      MultiDelegate delegate = new MultiDelegate(0, view);
      // Before the view has a ToolbarCallbacks, selection is expected to report that it was not
      // handled.
      assertFalse(delegate.invokeMenuCallbacks(null, null));
      view.C = new ToolbarCallbacks(toolbar);
      assertTrue(delegate.invokeMenuCallbacks(null, null));
      view.x = (ToolbarCallbacks)view.C;
      // Dismissal is expected to close the menu with the flag that all menus are closing, which
      // logs true.
      delegate.dismissMenu(this.menu("menu"));
      assertEquals(List.of("first", "second", "menu closed true"), this.log);
   }

   @Test
   public void hoverClosesNextShownMenuAfter200MsUnlessCancelled() {
      CascadingPopup popup = new CascadingPopup(new Handler(Looper.getMainLooper()));
      MenuModel hovered = this.menu("hovered");
      MenuModel notShown = new MenuModel();
      popup.shownMenus.add(new ShownMenu(hovered));
      popup.shownMenus.add(new ShownMenu(this.menu("next")));
      MultiDelegate delegate = new MultiDelegate(0, popup);
      // Hovering the first shown menu is expected to schedule a close of the menu shown after it.
      delegate.postMenuDismiss(hovered, new MenuEntry());
      // 199 ms is one short of the delay, so nothing may have closed yet.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
      assertTrue(this.log.isEmpty());
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
      // At 200 ms the next menu closes, and not as part of closing all menus.
      assertEquals(List.of("next closed false"), this.log);
      delegate.postMenuDismiss(hovered, new MenuEntry());
      // Cancelling before the delay must stop this second scheduled close.
      delegate.cancelHover(hovered, null);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
      // A menu that is not in the shown list must not schedule any close.
      delegate.postMenuDismiss(notShown, new MenuEntry());
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
      // Only the first close ever took place.
      assertEquals(1, this.log.size());
   }

   private MenuModel menu(String name) {
      MenuModel menu = new MenuModel();
      menu.callback = this.recorder(name, false);
      return menu;
   }

   /**
    * Builds a callback that logs each close notice under the given name and always gives the fixed
    * collapse answer.
    */
   private PresenterCallback recorder(String name, boolean collapse) {
      return new PresenterCallback() {
         public void onMenuClosed(MenuModel menu, boolean allMenusAreClosing) {
            MenusTest.this.log.add(name + " closed " + allMenusAreClosing);
         }

         public boolean tryCollapseItem(MenuModel menu) {
            return collapse;
         }
      };
   }
}
