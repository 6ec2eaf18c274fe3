package impl;

import descriptors.FunctionDecl;

/**
 * FunctionDecl implementation with no members, taken by DescriptorVisitor.visitFunction.
 */
public class FunctionImpl implements FunctionDecl {
}
