/*
 * Empty name type passed as the argument of CopyBuilder.withName.
 */
package names;

public class Identifier {
}
