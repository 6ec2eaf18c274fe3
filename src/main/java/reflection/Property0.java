/*
 * Base reflected property that holds its container and the property declaration it reflects, both
 * fixed at construction.
 */
package reflection;

import impl.PropertyDecl;

public class Property0 {
   public final DeclarationContainer container;
   public final PropertyDecl descriptor;

   public Property0(DeclarationContainer container, PropertyDecl descriptor) {
      this.container = container;
      this.descriptor = descriptor;
   }
}
