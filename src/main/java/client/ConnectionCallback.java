/*
 * Callback that is told the ConnectionOutcome whenever a connection's state changes.
 */
package client;

import status.ConnectionOutcome;

public interface ConnectionCallback {
   void onStateChanged(ConnectionOutcome outcome);
}
