/*
 * Robolectric tests that check the platform objects MultiDelegate wraps: a stack of byte-rope
 * pieces, a content-info holder, and an accessibility node provider with a collection item. Each
 * test builds a MultiDelegate, casts its delegate field to the expected type, and checks it
 * through that type's own API. The rope test also flattens the stack with the collect helper so it
 * can compare bytes.
 */
package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import accessibility.NodeInfo;
import accessibility.NodeProviderApi26;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import android.view.inputmethod.InputContentInfo;

import bytes.ByteSequence;
import bytes.RopeSequence;

import content.ContentInfoApi25;

import java.io.ByteArrayOutputStream;
import java.util.Stack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
   @Test
   public void ropePiecesKeepOrderOnBalancedStack() {
      // Built with 27, the delegate is a Stack of ByteSequence pieces, and appendRope adds to it.
      MultiDelegate rope = new MultiDelegate(27);
      byte[] expected = new byte[40];
      for(int i = 0; i < 40; ++i) {
         expected[i] = (byte)i;
         // Bytes 20 to 22 are skipped here so they arrive together, inside the nested rope
         // appended at 23. The other 36 bytes go in one at a time.
         if (i < 20 || i > 23) {
            rope.appendRope(piece(i));
         } else if (i == 23) {
            // An unbalanced rope of depth 3 and size 4 goes in as its halves.
            ByteSequence deep = new RopeSequence(new RopeSequence(new RopeSequence(piece(20), piece(21)), piece(22)), piece(23));
            assertFalse(deep.isBalanced());
            rope.appendRope(deep);
         }
      }

      Stack stack = (Stack)rope.delegate;
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      // Reading from the bottom up, each piece must be balanced and strictly smaller than the
      // piece below it. The pieces, flattened in that order, must still give bytes 0 to 39.
      for(int i = 0; i < stack.size(); ++i) {
         ByteSequence piece = (ByteSequence)stack.get(i);
         assertTrue(piece.isBalanced());
         assertTrue(i == 0 || ((ByteSequence)stack.get(i - 1)).size() > piece.size());
         collect(piece, out);
      }

      assertArrayEquals(expected, out.toByteArray());
      // This one-byte plain sequence reports itself unbalanced, and the test expects appendRope to
      // reject it with IllegalArgumentException.
      ByteSequence odd = new ByteSequence(new byte[1]) {
         public boolean isBalanced() {
            return false;
         }
      };
      assertThrows(IllegalArgumentException.class, () -> rope.appendRope(odd));
   }

   @Test
   public void contentInfoWrapsPlatformInfo() {
      Uri uri = Uri.parse("content://app/image");
      ClipDescription description = new ClipDescription("image", new String[] {"image/png"});
      // The delegate is a ContentInfoApi25 whose info field holds the platform InputContentInfo,
      // so the Uri must reach getContentUri unchanged.
      InputContentInfo info = ((ContentInfoApi25)new MultiDelegate(uri, description, null).delegate).info;
      assertSame(uri, info.getContentUri());
      // A file-scheme Uri must be refused at construction, while the content-scheme Uri above is
      // accepted.
      assertThrows(IllegalArgumentException.class, () -> new MultiDelegate(Uri.parse("file:///image"), description, null));
   }

   @Test
   public void nodeProviderAnswersThroughOwnerAndCollectionItemWrapsPlatform() {
      AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
      // Built with 5, the owner's delegate is a node provider that answers through the three
      // methods overridden here.
      MultiDelegate owner = new MultiDelegate(5) {
         public NodeInfo getWrappedInfo(int id) {
            return id == 1 ? new NodeInfo(node) : null;
         }

         public NodeInfo findSession(int id) {
            return new NodeInfo(node);
         }

         public boolean handleCommand(int virtualViewId, int action, Bundle arguments) {
            return action == AccessibilityNodeInfo.ACTION_CLICK;
         }
      };
      AccessibilityNodeProvider provider = (AccessibilityNodeProvider)owner.delegate;
      assertTrue(provider instanceof NodeProviderApi26);
      // getWrappedInfo gives the node for id 1 and null for id 2, so the provider returns null
      // rather than throwing.
      assertSame(node, provider.createAccessibilityNodeInfo(1));
      assertNull(provider.createAccessibilityNodeInfo(2));
      // getWrappedInfo gives null for every id but 1, so findFocus must be answered through
      // findSession, which ignores its argument.
      assertSame(node, provider.findFocus(AccessibilityNodeInfo.FOCUS_ACCESSIBILITY));
      // The action is passed to handleCommand: click returns true and focus returns false.
      assertTrue(provider.performAction(1, AccessibilityNodeInfo.ACTION_CLICK, null));
      assertFalse(provider.performAction(1, AccessibilityNodeInfo.ACTION_FOCUS, null));
      // With the arguments true, 2, 1, 3, 1, the test expects column index 3 and the selected
      // state on the platform CollectionItemInfo.
      AccessibilityNodeInfo.CollectionItemInfo item = (AccessibilityNodeInfo.CollectionItemInfo)MultiDelegate.obtainCollectionItem(true, 2, 1, 3, 1).delegate;
      assertEquals(3, item.getColumnIndex());
      assertTrue(item.isSelected());
   }

   /**
    * A one-byte leaf that is a plain ByteSequence, not a RopeSequence.
    */
   private static ByteSequence piece(int value) {
      return new ByteSequence(new byte[] {(byte)value});
   }

   /**
    * Walks depth-first, left before right, so a rope's bytes come out in order. Each leaf writes
    * its array up to size.
    */
   private static void collect(ByteSequence piece, ByteArrayOutputStream out) {
      if (piece instanceof RopeSequence) {
         collect(((RopeSequence)piece).left, out);
         collect(((RopeSequence)piece).right, out);
      } else {
         out.write(piece.bytes, 0, piece.size());
      }
   }
}
