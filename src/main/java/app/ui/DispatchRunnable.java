/*
 * Defers one of four actions until run, chosen by kind: kinds 0 to 2 hand index to a single
 * target, and kind 3 tells a list of init callbacks whether startup finished. The three-argument
 * constructor accepts any kind with a target supplied by the caller. The list constructor always
 * builds kind 3 and stores the state in index.
 */
package app.ui;

import callbacks.ResultCallback;

import init.InitCallback;

import java.util.ArrayList;
import java.util.List;

import validation.Requirements;

public final class DispatchRunnable implements Runnable {
   public final int kind;
   public final int index;
   public final Object target;

   public DispatchRunnable(int index, int kind, Object target) {
      this.kind = kind;
      this.index = index;
      this.target = target;
   }

   public final void run() {
      switch(this.kind) {
         case 0:
            ((PositionHandler)this.target).handlePosition(this.index);
            break;
         case 1:
            ((com.google.android.material.datepicker.m_2)this.target).f0.j0(this.index);
            break;
         case 2:
            // Kind 2 expects a MultiDelegate whose delegate is a ResultCallback; a null delegate
            // turns the run into a no-op.
            ResultCallback callback = (ResultCallback)((MultiDelegate)this.target).delegate;
            if (callback != null) {
               callback.onResult(this.index);
            }
            break;
         default:
            ArrayList callbacks = (ArrayList)this.target;
            int size = callbacks.size();
            // state 1 reports success, any other state a failure
            if (this.index == 1) {
               for(int i = 0; i < size; ++i) {
                  ((InitCallback)callbacks.get(i)).onInitialized();
               }
            } else {
               for(int i = 0; i < size; ++i) {
                  ((InitCallback)callbacks.get(i)).onFailed();
               }
            }
      }

   }

   public DispatchRunnable(List initCallbacks, int state, Throwable error) {
      this.kind = 3;
      Requirements.requireNonNull(initCallbacks, "initCallbacks cannot be null");
      // Because the list is copied here, callbacks added to or removed from the caller's list
      // afterwards are not notified when run fires.
      this.target = new ArrayList(initCallbacks);
      this.index = state;
   }
}
