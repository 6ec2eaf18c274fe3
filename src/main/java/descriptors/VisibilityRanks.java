/*
 * Holds the four standard visibilities and a map that gives each one a rank from 0 to 2.
 */
package descriptors;

import collections.RankMap;

public final class VisibilityRanks {
   public static final DescriptorVisibility PRIVATE = new DescriptorVisibility("private", false);
   public static final DescriptorVisibility INTERNAL = new DescriptorVisibility("internal", false);
   public static final DescriptorVisibility PROTECTED = new DescriptorVisibility("protected", true);
   public static final DescriptorVisibility PUBLIC = new DescriptorVisibility("public", true);
   public static final RankMap ORDER = new RankMap();

   static {
      ORDER.put(PRIVATE, 0);
      ORDER.put(INTERNAL, 1);
      // Internal and protected share rank 1, so the ranks alone cannot order those two against
      // each other.
      ORDER.put(PROTECTED, 1);
      ORDER.put(PUBLIC, 2);
   }
}
