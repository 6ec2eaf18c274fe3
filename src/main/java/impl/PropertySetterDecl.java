package impl;

/**
 * Empty declaration type that DescriptorVisitor.visitPropertySetter takes.
 */
public class PropertySetterDecl {
}
