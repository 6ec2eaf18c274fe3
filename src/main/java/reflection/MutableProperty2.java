package reflection;

import impl.PropertyDecl;

/**
 * Property2 subtype that adds nothing; it only forwards both constructor arguments.
 */
public class MutableProperty2 extends Property2 {
   public MutableProperty2(DeclarationContainer container, PropertyDecl descriptor) {
      super(container, descriptor);
   }
}
