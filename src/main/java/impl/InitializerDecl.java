package impl;

/**
 * Empty declaration type that DescriptorVisitor.visitInitializer takes.
 */
public class InitializerDecl {
}
