/*
 * Returns the LazyValue's content whenever the property is read.
 */
package values;

public final class LazyValues {
   public static Object getValue(LazyValue lazy, Object property) {
      return lazy.get();
   }
}
