/*
 * Places a node at a random point whose three coordinates are each drawn from nextInRange(-1, 1),
 * writing them into the given vector.
 */
package app.layout;

class GraphBackend implements PositionStrategy {
   public Vector3Read applyPosition(LayoutNode node, LayoutRun run, Vector3Like pos) {
      pos.set(run.random().nextInRange(-1.0d, 1.0d), run.random().nextInRange(-1.0d, 1.0d), run.random().nextInRange(-1.0d, 1.0d));
      return pos;
   }
}
