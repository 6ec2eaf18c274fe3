/*
 * Pairs a function declaration with the container it was reflected from; both are fixed at
 * construction.
 */
package reflection;

import descriptors.FunctionDecl;

public class ReflectedFunction {
   public final DeclarationContainer container;
   public final FunctionDecl function;

   public ReflectedFunction(DeclarationContainer container, FunctionDecl function) {
      this.container = container;
      this.function = function;
   }
}
