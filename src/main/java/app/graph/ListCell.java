package app.graph;

public class ListCell {
   final Item item;
   ListCell next;

   ListCell(Item item) {
      this.item = item;
   }

   public Item getItem() {
      return item;
   }

   /**
    * The following cell, or null at the end.
    */
   public ListCell next() {
      return next;
   }
}
