/*
 * Empty declaration type used as the owner argument of CopyBuilder.withOwner.
 */
package descriptors;

public class Declaration {
}
