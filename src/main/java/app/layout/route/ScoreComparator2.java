/*
 * Orders items by their route. Items whose route is locked come first and tie with one another,
 * and the rest sort by score, higher before lower. indexes maps an item to a position in the
 * routes array, and scores gives the item's score.
 */
package app.layout.route;

import app.graph.IndexLookup;
import app.graph.Item;

import java.util.Comparator;

final class ScoreComparator2 implements Comparator
{
   private final Route[] routes;
   private final IndexLookup indexes;
   private final IndexLookup scores;

   ScoreComparator2(Route[] routes, IndexLookup indexes, IndexLookup scores)
   {
      this.routes = routes;
      this.indexes = indexes;
      this.scores = scores;
   }

   public int compare(Object o1, Object o2)
   {
      Item item1 = (Item)o1;
      Item item2 = (Item)o2;
      Route route1 = routes[indexes.getInt(item1)];
      Route route2 = routes[indexes.getInt(item2)];
      boolean locked1 = route1.isLocked();
      boolean locked2 = route2.isLocked();
      if (locked1 && locked2) return 0;
      if (locked1) return -1;
      if (locked2) return 1;
      // A lower score sorts later.
      if (scores.getDouble(item1) < scores.getDouble(item2)) {
         return 1;
      }
      if (scores.getDouble(item2) < scores.getDouble(item1)) {
         return -1;
      }
      return 0;
   }

   public boolean equals(Object obj)
   {
      // Equality checks only whether both hold the same routes array object, not the two lookups.
      return this == obj || obj instanceof ScoreComparator2 && routes == ((ScoreComparator2)obj).routes;
   }

   public int hashCode()
   {
      return routes != null ? routes.hashCode() : 0;
   }
}
