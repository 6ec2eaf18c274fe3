package impl;

/**
 * Empty declaration type that DescriptorVisitor.visitSupertype takes.
 */
public class SupertypeDecl {
}
