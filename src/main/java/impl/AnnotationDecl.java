package impl;

/**
 * Empty declaration type that DescriptorVisitor.visitAnnotation takes.
 */
public class AnnotationDecl {
}
