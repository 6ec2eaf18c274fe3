/*
 * Runs under Robolectric and prints results instead of asserting them. It prints one dispatched
 * position, two visibility comparisons, the stack of pieces left after appending ten one-byte
 * leaves to a rope, and a scope description.
 */
package app.ui;

import bytes.ByteSequence;

import descriptors.VisibilityRanks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import scopes.ScopeHolder;

// Example: prints what four of the library's calls give back.
@RunWith(RobolectricTestRunner.class)
public class Example {
   @Test
   public void run() {
      new DispatchRunnable(3, 0, (PositionHandler)position -> System.out.println("position handled: " + position)).run();
      System.out.println("public against private: " + VisibilityRanks.PUBLIC.compareVisibility(VisibilityRanks.PRIVATE));
      // Internal and protected both have rank 1 in VisibilityRanks.ORDER, so this line prints how
      // a tie comes out.
      System.out.println("internal against protected: " + VisibilityRanks.INTERNAL.compareVisibility(VisibilityRanks.PROTECTED));
      MultiDelegate rope = new MultiDelegate(27);
      for(int i = 0; i < 10; ++i) {
         // Each leaf is one byte, so the printed sizes show how the appends grouped the ten bytes.
         rope.appendRope(new ByteSequence(new byte[] {(byte)i}));
      }

      List sizes = new ArrayList();
      // The delegate is read as a Stack, and each printed size belongs to one stack entry, from
      // bottom to top.
      for(Object piece : (Stack)rope.delegate) {
         sizes.add(((ByteSequence)piece).size());
      }

      System.out.println("rope stack sizes after ten bytes: " + sizes);
      // A TreeMap keeps alpha before beta in the printed description.
      ScopeHolder holder = new ScopeHolder(() -> new TreeMap(Map.of("beta", 2, "alpha", 1)));
      System.out.println("scope: " + new MultiDelegate(11, holder));
   }
}
