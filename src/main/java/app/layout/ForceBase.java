package app.layout;

/**
 * A force around a centre (the origin by default) that reaches as far as range (1 by default);
 * it repels unless made attractive.
 */
public abstract class ForceBase implements ForceSource {
   protected Vector3Read center = new Point3F();
   protected double range = 1.0d;
   protected boolean attractive;

   protected ForceBase() {
   }

   protected ForceBase(Vector3Read center, double range) {
      this(center, range, false);
   }

   protected ForceBase(Vector3Read center, double range, boolean attractive) {
      this.center = center;
      this.range = range;
      this.attractive = attractive;
   }

   protected ForceBase(boolean attractive) {
      this.attractive = attractive;
   }
}
