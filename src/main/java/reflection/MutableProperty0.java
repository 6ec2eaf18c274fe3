package reflection;

import impl.PropertyDecl;

/**
 * Property0 subtype that adds nothing; it only forwards both constructor arguments.
 */
public class MutableProperty0 extends Property0 {
   public MutableProperty0(DeclarationContainer container, PropertyDecl descriptor) {
      super(container, descriptor);
   }
}
