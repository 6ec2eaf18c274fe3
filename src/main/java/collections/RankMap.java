/*
 * Plain HashMap subtype that VisibilityRanks uses to map each visibility to its rank.
 */
package collections;

import java.util.HashMap;

public class RankMap extends HashMap {
}
