/*
 * Adds nothing to NodeProviderBase; it only passes the owner on to the base constructor.
 */
package accessibility;

import app.ui.MultiDelegate;

public class NodeProviderApi26 extends NodeProviderBase {
   public NodeProviderApi26(MultiDelegate owner) {
      super(owner);
   }
}
