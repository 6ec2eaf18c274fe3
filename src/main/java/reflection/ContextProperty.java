/*
 * Property0 subtype that adds nothing beyond the container and descriptor it keeps.
 */
package reflection;

import impl.PropertyDecl;

public class ContextProperty extends Property0 {
   public ContextProperty(DeclarationContainer container, PropertyDecl descriptor) {
      super(container, descriptor);
   }
}
