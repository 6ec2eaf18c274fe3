/*
 * Runs the loader on the first get, caches its result and then drops the loader; get is
 * synchronized, so first reads that race each other load only once.
 */
package values;

import java.util.function.Supplier;

public class LazyValue {
   private Supplier loader;
   private Object value;

   public LazyValue(Supplier loader) {
      this.loader = loader;
   }

   public synchronized Object get() {
      if (this.loader != null) {
         this.value = this.loader.get();
         // Clearing the loader marks the value as loaded, so a null result is cached too and the
         // loader is not run again.
         this.loader = null;
      }

      return this.value;
   }
}
