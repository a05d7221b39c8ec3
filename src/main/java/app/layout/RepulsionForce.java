/*
 * Computes a planar force between a node and a center point, pulling toward the center when
 * attractive and pushing away otherwise. The z component of the result is always 0 when a force is
 * produced. Beyond range, the result vector is returned unchanged.
 */
package app.layout;

public class RepulsionForce extends ForceBase {
   public RepulsionForce() {
   }

   public RepulsionForce(Vector3Read center, double range) {
      super(center, range);
   }

   public RepulsionForce(Vector3Read center, double range, boolean attractive) {
      super(center, range, attractive);
   }

   public RepulsionForce(boolean attractive) {
      super(attractive);
   }

   public Vector3Read computeForce(LayoutNode node,
         LayoutRun run,
         Vector3Like result) {
      Vector3Read p1 = node.getPosition();

      // Only x and y take part; z positions are ignored.
      double diffX = this.center.getX() - p1.getX();
      double diffY = this.center.getY() - p1.getY();
      double squaredDistance = diffX * diffX + diffY * diffY;

      double distance;
      if (attractive) {
         distance = Math.sqrt(squaredDistance);
         if (DebugFlags.enabled) {
            distance = Math.sqrt(squaredDistance) - node.getRadius();
         }
      } else {
         distance = Math.sqrt(squaredDistance) - node.getRadius();
      }
      // The floor keeps the division below finite when the node sits on the center or overlaps it
      // by its radius.
      distance = Math.max(distance, 0.001d);

      if (!(distance > range) && !(distance < 0.001d)) {
         // Alpha uses the squared center distance, not the distance reduced by the radius.
         // Example: range 10 at center distance 10 gives alpha 0.25 and strength about 0.195. With
         // attractive set and debug off, that is also the force's length.
         double alpha = squaredDistance / (range * range * 4.0d);
         double strength = Math.exp(-alpha) * alpha;
         double forceX = diffX / distance * strength;
         double forceY = diffY / distance * strength;

         // The attractive force points along diff, toward the center; the repulsive force is its
         // negation.
         result.setX(attractive ? forceX : -forceX);
         result.setY(attractive ? forceY : -forceY);
         result.setZ(0.0d);

         return result;
      }

      // Out of range, no component is written, so the caller's prior contents come back.
      return result;
   }
}
