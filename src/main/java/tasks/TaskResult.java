/*
 * Holds a fixed snapshot of a task's outcome. isSuccessful needs all three conditions at once:
 * complete, not canceled and no exception. A null result on its own does not mean failure.
 */
package tasks;

public class TaskResult {
   public final boolean complete;
   public final boolean canceled;
   private final Object result;
   private final Exception exception;

   public TaskResult(boolean complete, boolean canceled, Object result, Exception exception) {
      this.complete = complete;
      this.canceled = canceled;
      this.result = result;
      this.exception = exception;
   }

   public boolean isSuccessful() {
      return this.complete && !this.canceled && this.exception == null;
   }

   public Object getResult() {
      return this.result;
   }

   public Exception getException() {
      return this.exception;
   }
}
