/*
 * Marker interface for function-like declarations; CopyBuilder.build returns this type.
 */
package descriptors;

public interface FunctionDecl {
}
