package app.layout;

import app.geom.Pose;

/**
 * A place of a label on an edge; fixed takes the rules' placement.
 */
public class ControlLink extends Link {
   public ControlLink(Pose pose, Object parameter, Control control, boolean fixed) {
      super(pose, parameter, control, fixed);
   }
}
