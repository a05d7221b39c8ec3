/*
 * Immutable layout settings holding a single batched flag.
 */
package app.layout;

public class LayoutConfig {
   private final boolean batched;

   public LayoutConfig(boolean batched) {
      this.batched = batched;
   }

   public boolean isBatched() {
      return batched;
   }
}
