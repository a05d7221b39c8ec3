package app.layout;

/**
 * Offsets towards the centre of a layout graph.
 */
public class GraphOffsets {
   private final Vector3Read centre;

   GraphOffsets(Vector3Read centre) {
      this.centre = centre;
   }

   public void nodeOffset(Vector3Read p, Vector3Like out) {
      out.set(centre.getX() - p.getX(), centre.getY() - p.getY(), centre.getZ() - p.getZ());
   }
}
