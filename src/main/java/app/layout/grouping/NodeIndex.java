package app.layout.grouping;

import app.graph.Item;
import app.graph.ItemList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Which items are groups, and which group each item belongs to.
 */
public class NodeIndex {
   private final Set<Item> groups = new HashSet<>();
   private final Map<Item, Item> parents = new LinkedHashMap<>();

   public void setGroup(Item item, boolean group) {
      if (group) {
         groups.add(item);
      } else {
         groups.remove(item);
      }
   }

   public void setParent(Item item, Item parent) {
      parents.put(item, parent);
   }

   public boolean isGroup(Item item) {
      return groups.contains(item);
   }

   /**
    * The group holding the item, or null at the top.
    */
   public Item getParent(Item item) {
      return parents.get(item);
   }

   /**
    * The members of the group.
    */
   public ItemList groupOf(Item group) {
      ItemList members = new ItemList();
      for (Map.Entry<Item, Item> entry : parents.entrySet()) {
         if (entry.getValue() == group) {
            members.add(entry.getKey());
         }
      }
      return members;
   }
}
