/*
 * Base declaration whose original is itself unless a subclass overrides getOriginal.
 */
package descriptors;

public class ClassifierDecl {
   public ClassifierDecl getOriginal() {
      return this;
   }
}
