/*
 * Joins two byte sequences into a rope node that records their total size and its own depth, with
 * a leaf counted as depth 0. Balance compares that size against a static Fibonacci table that
 * gives the least size for each depth.
 */
package bytes;

import java.util.ArrayList;

public class RopeSequence extends ByteSequence {
   // MIN_LENGTHS[d] is the least size of a balanced rope of depth d: 1, 2, 3, 5, 8, ...
   public static final int[] MIN_LENGTHS;

   static {
      ArrayList lengths = new ArrayList();
      // Walks the Fibonacci numbers until the sum wraps past Integer.MAX_VALUE; the wrapped value
      // is negative and becomes first one step later, so only values that fit in an int are kept.
      for(int first = 1, second = 2; first > 0; second = first + second, first = second - first) {
         lengths.add(first);
      }

      // The MAX_VALUE sentinel closes the table, so at that last depth only a size of exactly
      // Integer.MAX_VALUE counts as balanced.
      lengths.add(Integer.MAX_VALUE);
      MIN_LENGTHS = new int[lengths.size()];
      for(int i = 0; i < MIN_LENGTHS.length; ++i) {
         MIN_LENGTHS[i] = (Integer)lengths.get(i);
      }
   }

   public final ByteSequence left;
   public final ByteSequence right;
   public final int totalSize;
   private final int depth;

   public RopeSequence(ByteSequence left, ByteSequence right) {
      super(null);
      this.left = left;
      this.right = right;
      this.totalSize = left.size() + right.size();
      // Example: joining a leaf with a depth-1 rope gives 1 + max(0, 1) = 2.
      this.depth = 1 + Math.max(depthOf(left), depthOf(right));
   }

   private static int depthOf(ByteSequence piece) {
      return piece instanceof RopeSequence ? ((RopeSequence)piece).depth : 0;
   }

   public int size() {
      return this.totalSize;
   }

   public boolean isBalanced() {
      // Balanced when the size reaches the table entry for the depth; for example depth 2 needs at
      // least 3 bytes, and a depth beyond the table is never balanced.
      return this.depth < MIN_LENGTHS.length && this.totalSize >= MIN_LENGTHS[this.depth];
   }
}
