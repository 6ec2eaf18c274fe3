package widget;

import menu.MenuModel;
import menu.PresenterCallback;

/**
 * Holds the menu a presenter shows and the callback it reports to.
 */
public class MenuBarPresenter {
   public PresenterCallback callback;
   public MenuModel menu;
}
