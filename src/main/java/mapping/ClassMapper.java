/*
 * Maps one class declaration to another class declaration.
 */
package mapping;

import descriptors.ClassDecl;

public interface ClassMapper {
   ClassDecl mapClass(ClassDecl classDecl);
}
