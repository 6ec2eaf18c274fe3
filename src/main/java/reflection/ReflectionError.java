/*
 * Error subclass that carries only a message, raised for reflection failures.
 */
package reflection;

public class ReflectionError extends Error {
   public ReflectionError(String message) {
      super(message);
   }
}
