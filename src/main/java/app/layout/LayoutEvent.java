/*
 * Immutable event holding a layout node together with a snapshot of its position, radius, weight
 * and stiffness.
 */
package app.layout;

import java.util.EventObject;

public class LayoutEvent
    extends EventObject {

   private final LayoutGraph layout;

   private final LayoutNode node;

   private final double x;

   private final double y;
   private final double z;

   private final double radius;

   private final double weight;

   private final double stiffness;

   public LayoutEvent(GraphView source,
         LayoutNode node,
         double x, double y, double z,
         double radius,
         double weight, double stiffness) {
      super(source);
      // GraphView has to be assignable to LayoutGraph for this to compile, so getLayout returns
      // the same object as getSource.
      layout = source;
      this.node = node;
      this.x = x;
      this.y = y;
      this.z = z;
      this.radius = radius;
      this.weight = weight;
      this.stiffness = stiffness;
   }

   public LayoutGraph getLayout() {
      return layout;
   }

   public LayoutNode getNode() {
      return node;
   }

   public double getRadius() {
      return radius;
   }

   public double getWeight() {
      return weight;
   }

   public double getStiffness() {
      return stiffness;
   }

   public double getX() {
      return x;
   }

   public double getY() {
      return y;
   }

   public double getZ() {
      return z;
   }

}
