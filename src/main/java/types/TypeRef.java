/*
 * Type reference that only points at its TypeConstructor; its classifier and supertypes are
 * reached through that constructor.
 */
package types;

public class TypeRef {
   private final TypeConstructor typeConstructor;

   public TypeRef(TypeConstructor typeConstructor) {
      this.typeConstructor = typeConstructor;
   }

   public TypeConstructor getTypeConstructor() {
      return this.typeConstructor;
   }
}
