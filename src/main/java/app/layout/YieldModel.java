package app.layout;

import app.geom.Bounds;
import app.geom.Box;
import app.geom.Pose;
import app.graph.EdgeSet;

/**
 * Places a label on a node by an Integer parameter 0 to 8, row by row over a three by three grid:
 * 4 centres the label on the node, the others put it just beside the node, left or right, above or
 * below.
 */
public class YieldModel {
   public Object getDefaultParameter() {
      return 4;
   }

   public Pose createPose(Pose rect, Box node, Object parameter) {
      int spot = ((Integer) parameter).intValue();
      Bounds size = rect.getBounds();
      double x = node.getX() + node.getWidth() / 2.0d + (spot % 3 - 1) * (node.getWidth() + size.getWidth()) / 2.0d;
      double y = node.getY() + node.getHeight() / 2.0d + (spot / 3 - 1) * (node.getHeight() + size.getHeight()) / 2.0d;
      return ControlModel.centred(rect, x, y);
   }

   public EdgeSet getCandidates(Yield yield, Box node) {
      EdgeSet links = new EdgeSet();
      for (int spot = 0; spot < 9; spot++) {
         links.add(new YieldLink(createPose(yield.getLayout().getOrientedRect(), node, spot), spot, yield, false));
      }
      return links;
   }
}
