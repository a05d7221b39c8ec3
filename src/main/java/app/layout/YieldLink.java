package app.layout;

import app.geom.Pose;

/**
 * A place of a label on a node.
 */
public class YieldLink extends Link {
   public YieldLink(Pose pose, Object parameter, Yield yield, boolean fixed) {
      super(pose, parameter, yield, fixed);
   }
}
