/*
 * Callback that receives a single int position when something dispatches it.
 */
package app.ui;

public interface PositionHandler {
   void handlePosition(int position);
}
