/*
 * Fluent builder for copies of a function declaration. Every method except build returns a
 * CopyBuilder, so the calls can be chained, and build ends the chain by yielding a FunctionDecl.
 * Which fields each step changes, and whether the steps must come in a set order, is decided by
 * the implementing class.
 */
package descriptors;

import annotations.AnnotationSet;

import impl.ConstructorDecl;

import java.util.List;

import names.Identifier;

import types.TypeRef;

public interface CopyBuilder {
   CopyBuilder withAnnotations(AnnotationSet additionalAnnotations);

   CopyBuilder withSubstitution(Substitution substitution);

   CopyBuilder withKind(int kind);

   FunctionDecl build();

   CopyBuilder withModality();

   CopyBuilder withOwner(Declaration owner);

   CopyBuilder withType(TypeRef type);

   CopyBuilder withValueParameters(List parameters);

   CopyBuilder withDefaults();

   CopyBuilder withOrigin();

   CopyBuilder withNoSubstitution();

   CopyBuilder copy();

   CopyBuilder withTypeParameters(ConstructorDecl descriptor);

   CopyBuilder withVisibility(DescriptorVisibility visibility);

   CopyBuilder withName(Identifier name);

   CopyBuilder withOriginal();

   CopyBuilder withReturnType();
}
