/*
 * Callback that is handed a single int result.
 */
package callbacks;

public interface ResultCallback {
   void onResult(int result);
}
