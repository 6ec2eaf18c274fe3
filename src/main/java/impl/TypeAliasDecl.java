package impl;

import descriptors.FunctionDecl;

/**
 * FunctionDecl implementation with no members, taken by DescriptorVisitor.visitTypeAlias.
 */
public class TypeAliasDecl implements FunctionDecl {
}
