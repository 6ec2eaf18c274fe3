/*
 * Adapts the platform accessibility node provider onto a MultiDelegate owner. Node creation and
 * focus lookup ask the owner for a NodeInfo and unwrap it, and actions go straight to the owner's
 * handleCommand with their arguments unchanged. The owner is fixed at construction and every call
 * reads it.
 */
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import app.ui.MultiDelegate;

public class NodeProviderBase extends AccessibilityNodeProvider {
   public final MultiDelegate owner;

   public NodeProviderBase(MultiDelegate owner) {
      this.owner = owner;
   }

   public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
      return unwrap(this.owner.getWrappedInfo(virtualViewId));
   }

   public AccessibilityNodeInfo findFocus(int focus) {
      return unwrap(this.owner.findSession(focus));
   }

   public boolean performAction(int virtualViewId, int action, Bundle arguments) {
      return this.owner.handleCommand(virtualViewId, action, arguments);
   }

   /**
    * Turns a null wrapper into a null node instead of failing, so the owner can answer null for an
    * id it does not know.
    */
   private static AccessibilityNodeInfo unwrap(NodeInfo node) {
      return node != null ? node.info : null;
   }
}
