package tasks;

/**
 * Callback that is told the finished TaskResult once its future completes.
 */
public interface CompletionListener {
   void onFutureCompleted(TaskResult task);
}
