/*
 * Visitor over declaration kinds, with one method per kind; each method takes the declaration and
 * a data argument and returns any object. visitSupertype alone takes data first and the
 * declaration second, so keep that order both when implementing it and when calling it.
 */
package descriptors;

import impl.AnnotationDecl;
import impl.ClassImpl;
import impl.ConstructorDecl;
import impl.EnumEntryDecl;
import impl.FunctionImpl;
import impl.InitializerDecl;
import impl.PropertySetterDecl;
import impl.ReceiverDecl;
import impl.SupertypeDecl;
import impl.TypeAliasDecl;
import impl.TypeParameterDecl;

public interface DescriptorVisitor {
   Object visitPropertySetter(PropertySetterDecl descriptor, Object data);

   Object visitTypeParameter(TypeParameterDecl descriptor, Object data);

   Object visitClass(ClassImpl descriptor, Object data);

   Object visitInitializer(InitializerDecl descriptor, Object data);

   Object visitFunction(FunctionImpl descriptor, Object data);

   Object visitTypeAlias(TypeAliasDecl descriptor, Object data);

   Object visitEnumEntry(EnumEntryDecl descriptor, Object data);

   Object visitReceiver(ReceiverDecl descriptor, Object data);

   Object visitAnnotation(AnnotationDecl descriptor, Object data);

   Object visitSupertype(Object data, SupertypeDecl descriptor);

   Object visitConstructor(ConstructorDecl descriptor, Object data);
}
