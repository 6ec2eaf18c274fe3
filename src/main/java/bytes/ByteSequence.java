/*
 * Leaf byte holder whose size is its array length; a leaf always reports itself as balanced.
 */
package bytes;

public class ByteSequence {
   public final byte[] bytes;

   public ByteSequence(byte[] bytes) {
      this.bytes = bytes;
   }

   public int size() {
      return this.bytes.length;
   }

   public boolean isBalanced() {
      return true;
   }
}
