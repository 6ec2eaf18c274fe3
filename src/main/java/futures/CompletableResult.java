/*
 * Future whose whole state is the volatile value inherited from BaseFuture: null means pending and
 * any other value is final. cancel moves null to a private CANCELLED marker by compare-and-set and
 * then wakes any waiters. Both get methods wait on this object's monitor until value is set, then
 * getDone turns the stored value into a result or an exception.
 */
package futures;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class CompletableResult extends BaseFuture implements Future {
   /**
    * A private marker, so no stored result can ever be mistaken for cancellation.
    */
   private static final Object CANCELLED = new Object();

   public static void complete(CompletableResult future) {
      // notifyAll needs the monitor that get waits on; calling it without holding that monitor
      // throws IllegalMonitorStateException.
      synchronized(future) {
         future.notifyAll();
      }
   }

   public boolean cancel(boolean mayInterruptIfRunning) {
      // Cancelling succeeds only from pending; if any value is already stored, nothing changes and
      // false is returned.
      if (!HELPER.compareAndSetValue(this, null, CANCELLED)) {
         return false;
      }

      complete(this);
      return true;
   }

   public boolean isCancelled() {
      return this.value == CANCELLED;
   }

   public boolean isDone() {
      // Done covers cancellation, failure and NULL_VALUE alike, not only a real result.
      return this.value != null;
   }

   public synchronized Object get() throws InterruptedException, ExecutionException {
      // Loops because wait can return before value has been set.
      while(this.value == null) {
         this.wait();
      }

      return this.getDone();
   }

   public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
      long deadline = System.nanoTime() + unit.toNanos(timeout);
      while(this.value == null) {
         // The remaining time is recomputed on each pass; for example, a 100 ms timeout woken
         // after 30 ms waits only about 70 ms more.
         long left = deadline - System.nanoTime();
         if (left <= 0L) {
            throw new TimeoutException();
         }

         TimeUnit.NANOSECONDS.timedWait(this, left);
      }

      return this.getDone();
   }

   private Object getDone() throws ExecutionException {
      Object value = this.value;
      if (value == CANCELLED) {
         throw new CancellationException();
      } else if (value instanceof FailureValue) {
         throw new ExecutionException(((FailureValue)value).exception);
      } else {
         // NULL_VALUE marks a result that completed as null, so it is turned back into null here.
         return value == NULL_VALUE ? null : value;
      }
   }
}
