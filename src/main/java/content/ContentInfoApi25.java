/*
 * Builds a platform InputContentInfo from a content Uri, its description and a link Uri as soon as
 * it is constructed.
 */
package content;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public class ContentInfoApi25 {
   public final InputContentInfo info;

   public ContentInfoApi25(Uri uri, ClipDescription description, Uri linkUri) {
      this.info = new InputContentInfo(uri, description, linkUri);
   }
}
