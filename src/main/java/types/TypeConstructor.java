/*
 * Links a classifier declaration to its supertype references. The classifier may be null, and
 * getSupertypes returns the list exactly as it was given.
 */
package types;

import descriptors.ClassifierDecl;

import java.util.List;

public class TypeConstructor {
   private final ClassifierDecl classifier;
   private final List supertypes;

   public TypeConstructor(ClassifierDecl classifier, List supertypes) {
      this.classifier = classifier;
      this.supertypes = supertypes;
   }

   public ClassifierDecl getClassifier() {
      return this.classifier;
   }

   public List getSupertypes() {
      return this.supertypes;
   }
}
