package impl;

/**
 * Empty declaration type that DescriptorVisitor.visitTypeParameter takes.
 */
public class TypeParameterDecl {
}
