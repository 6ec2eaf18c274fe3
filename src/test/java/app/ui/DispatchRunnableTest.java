/*
 * Checks DispatchRunnable, which is built from a value, an int and a target and hands the value on
 * when run. It also checks MultiDelegate acting as a lock. Each test runs once and then inspects
 * what the target recorded.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import callbacks.ResultCallback;

import com.google.android.material.datepicker.m_2;

import init.InitCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.junit.Test;

public class DispatchRunnableTest {
   @Test
   public void positionReachesHandler() {
      // Starts at -1 so that a missing dispatch cannot pass as position 0.
      int[] seen = {-1};
      new DispatchRunnable(4, 0, (PositionHandler)position -> seen[0] = position).run();
      assertEquals(4, seen[0]);
   }

   @Test
   public void calendarScrollsToIndex() {
      m_2 picker = new m_2();
      new DispatchRunnable(7, 1, picker).run();
      assertEquals(7, picker.f0.position);
   }

   @Test
   public void resultReachesDelegateUnlessItIsNull() {
      int[] seen = {-1};
      // A delegate wrapping a ResultCallback is expected to pass the value 3 through to it.
      new DispatchRunnable(3, 2, new MultiDelegate(0, (ResultCallback)result -> seen[0] = result)).run();
      assertEquals(3, seen[0]);
      // A delegate wrapping null must be skipped quietly, so seen keeps the earlier 3.
      new DispatchRunnable(5, 2, new MultiDelegate(0, null)).run();
      assertEquals(3, seen[0]);
   }

   @Test
   public void initCallbacksHearStateFromCopiedList() {
      StringBuilder log = new StringBuilder();
      List callbacks = new ArrayList();
      callbacks.add(new InitCallback() {
         public void onInitialized() {
            log.append("initialized ");
         }

         public void onFailed() {
            log.append("failed ");
         }
      });
      // Built before the list grows, so it is expected to have copied the list and to call
      // onInitialized only once.
      DispatchRunnable success = new DispatchRunnable(callbacks, 1, null);
      callbacks.add(callbacks.get(0));
      success.run();
      // Built after the second add, so this one sees two entries and logs failed twice.
      new DispatchRunnable(callbacks, 2, null).run();
      assertEquals("initialized failed failed ", log.toString());
      // A null list must be rejected at construction, with this exact message.
      NullPointerException error = assertThrows(NullPointerException.class, () -> new DispatchRunnable(null, 1, null));
      assertEquals("initCallbacks cannot be null", error.getMessage());
   }

   @Test
   public void lockHoldsDelegateLock() {
      ReentrantLock lock = new ReentrantLock();
      MultiDelegate delegate = new MultiDelegate(0, lock);
      // Locking through the delegate must take the wrapped ReentrantLock on the current thread,
      // and unlocking must release it fully.
      delegate.lock();
      assertTrue(lock.isHeldByCurrentThread());
      delegate.unlock();
      assertFalse(lock.isLocked());
   }
}
