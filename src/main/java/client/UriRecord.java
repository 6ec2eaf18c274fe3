/*
 * Holds a content Uri, its ClipDescription, a link Uri and int flags, all fixed at construction
 * and never changed afterwards.
 */
package client;

import android.content.ClipDescription;
import android.net.Uri;

public class UriRecord {
   public final Uri uri;
   public final ClipDescription description;
   public final Uri linkUri;
   public final int flags;

   public UriRecord(Uri uri, ClipDescription description, Uri linkUri, int flags) {
      this.uri = uri;
      this.description = description;
      this.linkUri = linkUri;
      this.flags = flags;
   }
}
