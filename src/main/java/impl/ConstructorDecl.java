package impl;

/**
 * Empty type taken by visitConstructor and by CopyBuilder.withTypeParameters.
 */
public class ConstructorDecl {
}
