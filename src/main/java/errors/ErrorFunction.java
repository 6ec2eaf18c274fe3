/*
 * FunctionDecl implementation that declares no members of its own.
 */
package errors;

import descriptors.FunctionDecl;

public class ErrorFunction implements FunctionDecl {
}
