/*
 * Holds the Throwable that CompletableResult.get rethrows inside an ExecutionException.
 */
package futures;

public class FailureValue {
   public final Throwable exception;

   public FailureValue(Throwable exception) {
      this.exception = exception;
   }
}
