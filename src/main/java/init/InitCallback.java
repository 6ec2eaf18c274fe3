/*
 * Callback that is told either that initialization succeeded or that it failed.
 */
package init;

public interface InitCallback {
   void onInitialized();

   void onFailed();
}
