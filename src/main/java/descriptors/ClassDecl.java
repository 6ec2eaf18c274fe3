/*
 * Declaration that builds its own TypeConstructor at construction, pointing back to itself and
 * carrying the supertype list it was given.
 */
package descriptors;

import java.util.List;

import types.TypeConstructor;

public class ClassDecl extends ClassifierDecl {
   private final TypeConstructor typeConstructor;

   public ClassDecl(List supertypes) {
      this.typeConstructor = new TypeConstructor(this, supertypes);
   }

   public TypeConstructor getTypeConstructor() {
      return this.typeConstructor;
   }
}
