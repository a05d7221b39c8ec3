package app.layout;

/**
 * The last two changes of a node's speed (the length of its velocity).
 */
class DampingState {
   private double speed;
   private double delta;
   private double previousDelta;

   void update(Vector3Read velocity) {
      double next = Math.sqrt(velocity.getX() * velocity.getX() + velocity.getY() * velocity.getY()
            + velocity.getZ() * velocity.getZ());
      previousDelta = delta;
      delta = next - speed;
      speed = next;
   }

   double delta() {
      return delta;
   }

   double previousDelta() {
      return previousDelta;
   }
}
