/*
 * Callback that is told the ConnectionOutcome of a failed connection.
 */
package api;

import status.ConnectionOutcome;

public interface FailureListener {
   void onFailure(ConnectionOutcome outcome);
}
