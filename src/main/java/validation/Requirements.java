/*
 * Delegates to Objects.requireNonNull, which throws NullPointerException with the given message
 * when the value is null.
 */
package validation;

import java.util.Objects;

public final class Requirements {
   public static void requireNonNull(Object value, String message) {
      Objects.requireNonNull(value, message);
   }
}
