/*
 * Empty menu item type that submenus and hover callbacks keep.
 */
package menu;

public class MenuEntry {
}
