package impl;

import descriptors.FunctionDecl;

/**
 * FunctionDecl implementation with no members, taken by DescriptorVisitor.visitClass.
 */
public class ClassImpl implements FunctionDecl {
}
