/*
 * Describes a property by whether it is a var and by its dispatch, extension and context
 * receivers, all fixed at construction. Either receiver may be null, and
 * getContextReceiverParameters returns the same collection object that was passed in.
 */
package impl;

import java.util.Collection;

public class PropertyDecl {
   public final boolean isVar;
   public final ReceiverDecl dispatchReceiver;
   public final ReceiverDecl extensionReceiver;
   private final Collection contextReceiverParameters;

   public PropertyDecl(boolean isVar, ReceiverDecl dispatchReceiver, ReceiverDecl extensionReceiver, Collection contextReceiverParameters) {
      this.isVar = isVar;
      this.dispatchReceiver = dispatchReceiver;
      this.extensionReceiver = extensionReceiver;
      this.contextReceiverParameters = contextReceiverParameters;
   }

   public Collection getContextReceiverParameters() {
      return this.contextReceiverParameters;
   }
}
