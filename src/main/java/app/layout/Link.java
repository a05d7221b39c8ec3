package app.layout;

import app.geom.Bounds;
import app.geom.Pose;

/**
 * One place a label may take: its rectangle, the model parameter that gives it and the label.
 * Every candidate weighs distance and turn fully and carries no transfer value.
 */
public class Link {
   private final Pose pose;
   private final Object parameter;
   private final Signal signal;
   private final boolean fixed;

   public Link(Pose pose, Object parameter, Signal signal, boolean fixed) {
      this.pose = pose;
      this.parameter = parameter;
      this.signal = signal;
      this.fixed = fixed;
   }

   public Pose getPose() {
      return pose;
   }

   public Signal getSignal() {
      return signal;
   }

   public Bounds getBounds() {
      return pose.getBounds();
   }

   public boolean isFixed() {
      return fixed;
   }

   public double getDistanceFactor() {
      return 1.0d;
   }

   public double getTurnFactor() {
      return 1.0d;
   }

   public double getTransferValue() {
      return 0.0d;
   }
}
