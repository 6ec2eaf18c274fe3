package impl;

/**
 * Empty declaration type that DescriptorVisitor.visitEnumEntry takes.
 */
public class EnumEntryDecl {
}
