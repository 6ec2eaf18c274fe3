package widget;

import view.MenuHost;

/**
 * Owns one MenuHost, created together with the toolbar, for its item providers.
 */
public class Toolbar {
   public final MenuHost menuHost = new MenuHost();
}
