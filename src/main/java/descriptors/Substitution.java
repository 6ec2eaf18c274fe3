/*
 * Empty type passed as the argument of CopyBuilder.withSubstitution.
 */
package descriptors;

public class Substitution {
}
