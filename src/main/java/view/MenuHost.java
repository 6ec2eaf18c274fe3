/*
 * Holds the ordered list of a toolbar's menu item providers.
 */
package view;

import java.util.ArrayList;

public class MenuHost {
   public final ArrayList providers = new ArrayList();
}
