/*
 * Turns property and function declarations into other objects, each call also taking an extra data
 * argument.
 */
package descriptors;

import impl.PropertyDecl;

public interface DeclarationHandler {
   Object createPropertyAccessor(PropertyDecl descriptor, Object data);

   Object createDescriptorFor(FunctionDecl descriptor, Object data);
}
