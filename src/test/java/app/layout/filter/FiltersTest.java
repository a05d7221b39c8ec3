/*
 * Checks the boolean and object lookups built on a PartialLayouter. The border-dummy filter
 * answers true for the dummy item and for items that its optional groups lookup marks. The three
 * set-backed filters answer true for each member of a shared set and false for an item outside it.
 * The two mappers hand back their argument unchanged, null included.
 */
package app.layout.filter;

import static org.junit.Assert.*;

import app.graph.DataLookup;
import app.graph.Graph;
import app.graph.IndexLookup;
import app.graph.Item;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class FiltersTest {
   @Test
   public void filtersAndMappers() {
      PartialLayouter outer = new PartialLayouter();
      Graph graph = new Graph();
      Item dummy = graph.createItem();
      Item group = graph.createItem();
      Item plain = graph.createItem();
      IndexLookup groups = graph.newLookup();
      groups.setBool(group, true);

      DataLookup border = new BorderDummyFilter(outer, dummy, groups);
      assertTrue(border.getBool(dummy));
      assertTrue(border.getBool(group));
      assertFalse(border.getBool(plain));
      // With a null groups lookup only the dummy itself reads true, and the group item that read
      // true above now reads false.
      DataLookup bare = new BorderDummyFilter(outer, dummy, null);
      assertTrue(bare.getBool(dummy));
      assertFalse(bare.getBool(group));

      // The set mixes an item and an edge, so each filter must accept both kinds of member.
      HashSet members = new HashSet(Set.of(group, graph.createEdge(group, plain)));
      for (DataLookup filter : new DataLookup[] {new EdgesToRouteFilter(outer, members),
            new PartialNodeFilter(outer, members), new SubgraphNodeFilter(outer, members)}) {
         for (Object member : members) {
            assertTrue(filter.getBool(member));
         }
         assertFalse(filter.getBool(plain));
      }
      for (DataLookup mapper : new DataLookup[] {new IdentityMapper(outer), new PassThroughMapper(outer)}) {
         assertSame(plain, mapper.get(plain));
         assertNull(mapper.get(null));
      }
   }
}
