package reflection;

import impl.PropertyDecl;

/**
 * Property0 subtype that adds nothing; it only forwards both constructor arguments.
 */
public class Property2 extends Property0 {
   public Property2(DeclarationContainer container, PropertyDecl descriptor) {
      super(container, descriptor);
   }
}
