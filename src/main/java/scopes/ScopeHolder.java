/*
 * Keeps a scope's entries in a LazyValue, so the loader runs only when the entries are first read
 * and is then dropped.
 */
package scopes;

import java.util.function.Supplier;

import values.LazyValue;

public class ScopeHolder {
   // PROPERTIES[0] names the entries property.
   public static final String[] PROPERTIES = {"entries"};
   public final LazyValue entries;

   public ScopeHolder(Supplier loader) {
      this.entries = new LazyValue(loader);
   }
}
