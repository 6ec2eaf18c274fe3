package widget;

/**
 * Receives int flags, an int priority and float value changes by index.
 */
public interface StateListener {
   void setFlags(int flags);

   void setPriority(int priority);

   void onFloatChanged(int index, float value);
}
