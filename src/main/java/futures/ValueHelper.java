/*
 * Does atomic compare-and-set on BaseFuture.value through a field updater, which requires that
 * field to stay volatile and of reference type.
 */
package futures;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ValueHelper {
   private static final AtomicReferenceFieldUpdater VALUE = AtomicReferenceFieldUpdater.newUpdater(BaseFuture.class, Object.class, "value");

   public boolean compareAndSetValue(BaseFuture future, Object expect, Object update) {
      return VALUE.compareAndSet(future, expect, update);
   }
}
