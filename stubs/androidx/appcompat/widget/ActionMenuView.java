// Stand-in: the app's own build of this view names its callbacks x and C, which the published
// appcompat class does not have; this keeps only those two fields.
package androidx.appcompat.widget;

import widget.ItemClickListener;
import widget.ToolbarCallbacks;

public class ActionMenuView {
   public ToolbarCallbacks x;
   public ItemClickListener C;
}
