/*
 * Writes the layout graph's offset for the node's current position into the given vector and
 * returns that vector.
 */
package app.layout;

public class NodeOffsetForce
    implements PositionStrategy {

   public Vector3Read applyPosition(LayoutNode node, LayoutRun run, Vector3Like point) {
      run.layoutGraph().offsets().nodeOffset(node.getPosition(), point);

      return point;
   }

}
