/*
 * Checks MultiDelegate, built from an int and a payload, in four roles: declaration visitor,
 * property accessor factory, supertype source and scope describer. Each test builds small
 * declarations, passes them through one delegate method, and then compares either the class of the
 * result or its identity.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import descriptors.ClassDecl;
import descriptors.ClassifierDecl;

import impl.ClassImpl;
import impl.ConstructorDecl;
import impl.FunctionImpl;
import impl.PropertyDecl;
import impl.ReceiverDecl;
import impl.TypeAliasDecl;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import mapping.ClassMapper;

import org.junit.Test;

import reflection.DeclarationContainer;
import reflection.MutableContextProperty;
import reflection.MutableProperty1;
import reflection.Property0;
import reflection.Property2;
import reflection.ReflectedFunction;

import scopes.ScopeHolder;

import types.TypeConstructor;
import types.TypeRef;

public class DeclarationsTest {
   private final DeclarationContainer container = new DeclarationContainer();
   /**
    * The handler wraps this container, so results can be checked against it by identity.
    */
   private final MultiDelegate handler = new MultiDelegate(0, this.container);

   @Test
   public void classFunctionAndAliasVisitsGiveReflectedFunctions() {
      FunctionImpl function = new FunctionImpl();
      // A function visit is expected to give a ReflectedFunction that keeps both the container and
      // the very same function object.
      ReflectedFunction reflected = (ReflectedFunction)this.handler.visitFunction(function, null);
      assertSame(this.container, reflected.container);
      assertSame(function, reflected.function);
      assertTrue(this.handler.visitClass(new ClassImpl(), null) instanceof ReflectedFunction);
      assertTrue(this.handler.visitTypeAlias(new TypeAliasDecl(), null) instanceof ReflectedFunction);
      // Constructors are expected to give null rather than a reflected function.
      assertNull(this.handler.visitConstructor(new ConstructorDecl(), null));
   }

   @Test
   public void propertyAccessorMatchesReceiversAndVar() {
      ReceiverDecl receiver = new ReceiverDecl();
      PropertyDecl property = new PropertyDecl(false, null, null, List.of());
      Property0 accessor = (Property0)this.handler.createPropertyAccessor(property, null);
      // No var, no receivers and an empty context list must give exactly Property0, not a subclass
      // of it.
      assertEquals(Property0.class, accessor.getClass());
      assertSame(property, accessor.descriptor);
      // A var with only an extension receiver is expected to give MutableProperty1, both receivers
      // give Property2, and a var with a non-empty context list gives MutableContextProperty.
      assertEquals(MutableProperty1.class, this.accessorClass(true, null, receiver, List.of()));
      assertEquals(Property2.class, this.accessorClass(false, receiver, receiver, List.of()));
      assertEquals(MutableContextProperty.class, this.accessorClass(true, receiver, null, List.of(receiver)));
   }

   @Test
   public void supertypeClassesAreOriginalsOrMapped() {
      ClassDecl base = new ClassDecl(List.of());
      ClassDecl mapped = new ClassDecl(List.of());
      ClassDecl replacement = new ClassDecl(List.of());
      TypeRef nonClass = new TypeRef(new TypeConstructor(new ClassifierDecl(), List.of()));
      TypeRef noClassifier = new TypeRef(new TypeConstructor(null, List.of()));
      // The four supertypes are a class, a plain classifier, a null classifier and a class that
      // the mapper replaces.
      ClassDecl node = new ClassDecl(List.of(new TypeRef(base.getTypeConstructor()), nonClass, noClassifier, new TypeRef(mapped.getTypeConstructor())));
      // The mapper returns null for every class except mapped, and base still appears in the
      // expected result, so a null from the mapper must mean the original class is kept.
      MultiDelegate source = new MultiDelegate(0, (ClassMapper)classDecl -> classDecl == mapped ? replacement : null);
      // The plain and null classifiers are expected to drop out, while order is kept: base first,
      // then replacement.
      assertEquals(List.of(base, replacement), source.getSupertypeClasses(node));
   }

   @Test
   public void scopeDescriptionLoadsEntriesOnce() {
      // The counter lives in an array so that the lambda can change it.
      int[] loads = {0};
      ScopeHolder holder = new ScopeHolder(() -> {
         ++loads[0];
         // A TreeMap sorts its keys, so the description lists a before b whatever order Map.of
         // uses.
         return new TreeMap(Map.of("b", 2, "a", 1));
      });
      MultiDelegate scope = new MultiDelegate(11, holder);
      // Building the delegate must not load the entries yet.
      assertEquals(0, loads[0]);
      // The expected text is the holder's own toString, then a colon, then the sorted keys.
      assertEquals(holder + ": [a, b]", scope.toString());
      scope.toString();
      // The second toString must reuse the loaded entries, so the loader count stays at 1.
      assertEquals(1, loads[0]);
   }

   private Class accessorClass(boolean isVar, ReceiverDecl dispatchReceiver, ReceiverDecl extensionReceiver, List contextReceivers) {
      return this.handler.createPropertyAccessor(new PropertyDecl(isVar, dispatchReceiver, extensionReceiver, contextReceivers), null).getClass();
   }
}
