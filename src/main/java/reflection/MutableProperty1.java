package reflection;

import impl.PropertyDecl;

/**
 * Property1 subtype that adds nothing; it only forwards both constructor arguments.
 */
public class MutableProperty1 extends Property1 {
   public MutableProperty1(DeclarationContainer container, PropertyDecl descriptor) {
      super(container, descriptor);
   }
}
