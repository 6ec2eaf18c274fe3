/*
 * Empty type that reflected properties and functions record as their container.
 */
package reflection;

public class DeclarationContainer {
}
