package app.layout;

/**
 * Where a label on an edge would rather be: its distance from the path, the parts of the edge
 * (source, center, target), the kind of side on the left and on the right, and whether it keeps
 * its placement.
 */
public class ControlRules {
   private final double distance;
   private final boolean atSource;
   private final boolean atCenter;
   private final boolean atTarget;
   private final boolean leftShoulder;
   private final boolean rightShoulder;
   private final boolean leftPriority;
   private final boolean rightPriority;
   private final boolean leftYield;
   private final boolean rightYield;
   private final boolean placement;

   public ControlRules(double distance, boolean atSource, boolean atCenter, boolean atTarget,
         boolean leftShoulder, boolean rightShoulder, boolean leftPriority, boolean rightPriority,
         boolean leftYield, boolean rightYield, boolean placement) {
      this.distance = distance;
      this.atSource = atSource;
      this.atCenter = atCenter;
      this.atTarget = atTarget;
      this.leftShoulder = leftShoulder;
      this.rightShoulder = rightShoulder;
      this.leftPriority = leftPriority;
      this.rightPriority = rightPriority;
      this.leftYield = leftYield;
      this.rightYield = rightYield;
      this.placement = placement;
   }

   public double getDistance() {
      return distance;
   }

   public boolean atSource() {
      return atSource;
   }

   public boolean atCenter() {
      return atCenter;
   }

   public boolean atTarget() {
      return atTarget;
   }

   public boolean isLeftShoulder() {
      return leftShoulder;
   }

   public boolean isRightShoulder() {
      return rightShoulder;
   }

   public boolean isLeftPriority() {
      return leftPriority;
   }

   public boolean isRightPriority() {
      return rightPriority;
   }

   public boolean isLeftYield() {
      return leftYield;
   }

   public boolean isRightYield() {
      return rightYield;
   }

   /**
    * True when the label keeps the placement it has.
    */
   public boolean getPlacement() {
      return placement;
   }
}
