/*
 * ContextProperty subtype that keeps only what its parent class keeps.
 */
package reflection;

import impl.PropertyDecl;

public class MutableContextProperty extends ContextProperty {
   public MutableContextProperty(DeclarationContainer container, PropertyDecl descriptor) {
      super(container, descriptor);
   }
}
