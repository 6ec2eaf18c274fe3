/*
 * Robolectric tests for MultiDelegate in three roles: a connection callback, a task-completion
 * listener, and a profile-installer diagnostics sink. Each test drives the delegate directly, then
 * checks the side effects: entries in a shared log list, the state of a CompletableResult, or the
 * result code and log entries left on a ProfileInstallReceiver.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.BroadcastReceiver;
import android.util.Log;

import androidx.profileinstaller.ProfileInstallReceiver;

import api.FailureListener;

import client.ScopedClient;

import futures.CompletableResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import status.ConnectionOutcome;

import tasks.TaskResult;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
   @Test
   public void connectedClientRequestsServiceAndFailureReachesListener() {
      List log = new ArrayList();
      Set scopes = Set.of("profile");
      // requestService is overridden to record the requested scopes in log, so no service is
      // reached.
      ScopedClient client = new ScopedClient(scopes) {
         public void requestService(Object accountAccessor, Set requested) {
            log.add(requested);
         }
      };
      MultiDelegate callback = new MultiDelegate(client);
      callback.onStateChanged(new ConnectionOutcome(4));
      // The failure listener is set only after the first outcome, so that outcome cannot reach it.
      client.failureCallback = new MultiDelegate(0, (FailureListener)outcome -> log.add(outcome.code));
      callback.onStateChanged(new ConnectionOutcome(0));
      callback.onStateChanged(new ConnectionOutcome(7));
      // Across the three outcomes, exactly two entries must appear: the client's scope set from
      // requestService, then 7 from the failure listener.
      assertEquals(List.of(scopes, 7), log);
   }

   @Test
   public void taskOutcomeReachesWaitingFutureOnce() throws Exception {
      CompletableResult future = new CompletableResult();
      // The listener completes future when it receives a task result.
      MultiDelegate listener = new MultiDelegate(0, future);
      // The result is delivered from another thread while get waits up to five seconds. A
      // successful result with no value gives null.
      new Thread(() -> listener.onFutureCompleted(new TaskResult(true, false, null, null))).start();
      assertNull(future.get(5, TimeUnit.SECONDS));
      // A second delivery to a finished future must leave it uncancelled.
      listener.onFutureCompleted(new TaskResult(true, true, null, null));
      assertFalse(future.isCancelled());
      CompletableResult failed = new CompletableResult();
      IOException cause = new IOException();
      // A result that carries an exception fails the future, and get rethrows that exception as
      // the cause of an ExecutionException.
      new MultiDelegate(0, failed).onFutureCompleted(new TaskResult(true, false, null, cause));
      assertSame(cause, assertThrows(ExecutionException.class, failed::get).getCause());
      // A result whose first flag is false makes onFutureCompleted throw IllegalStateException.
      assertThrows(IllegalStateException.class, () -> listener.onFutureCompleted(new TaskResult(false, false, null, null)));
   }

   @Test
   public void diagnosticsLogAndSetReceiverResult() {
      ProfileInstallReceiver receiver = new ProfileInstallReceiver();
      // BroadcastReceiver can set a result code only while a pending result is attached, so one is
      // installed first.
      receiver.setPendingResult(new BroadcastReceiver.PendingResult(0, null, null, 0, true, false, null, 0, 0));
      MultiDelegate diagnostics = new MultiDelegate(0, receiver);
      diagnostics.logProfileCompressed();
      IOException error = new IOException();
      // Must set the receiver's result code to 7 and log the error with its throwable.
      diagnostics.reportResult(7, error);
      assertEquals(7, receiver.getResultCode());
      // The shadow log for the ProfileInstaller tag holds the debug entry from
      // logProfileCompressed first, then the error entry.
      List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ProfileInstaller");
      assertEquals(Log.DEBUG, logs.get(0).type);
      assertEquals("RESULT_IO_EXCEPTION", logs.get(1).msg);
      assertEquals(Log.ERROR, logs.get(1).type);
      assertSame(error, logs.get(1).throwable);
   }
}
