/*
 * Immutable holder of a label's oriented rectangle, which candidate and bounds code reads.
 */
package app.layout;

import app.geom.Pose;

/**
 * Where a label is now.
 */
public class LayoutInfo {
   private final Pose orientedRect;

   public LayoutInfo(Pose orientedRect) {
      this.orientedRect = orientedRect;
   }

   public Pose getOrientedRect() {
      return orientedRect;
   }
}
