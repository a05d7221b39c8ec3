/*
 * Computes a node's next temperature by adding a signed step to its current temperature and
 * clamping the sum to the range 0 to 1. A node whose energy is exactly 1.0 always gets 0. The step
 * comes from a per-node DampingState that is created on first use and kept in a map for the life
 * of this object. Each call feeds the node's velocity into that state, then scales the resulting
 * delta by one of four factors, chosen by its sign and by whether it keeps the sign of the
 * previous delta.
 */
package app.layout;

import java.util.HashMap;
import java.util.Map;

class AdaptiveDamping implements DampingModel {
   private static final double MIN_DELTA = 1.0E-7d;
   private static final double DEFAULT_ATTRACT_LOW = 0.01d;
   private static final double DEFAULT_ATTRACT_HIGH = 0.04d;
   private static final double DEFAULT_REPEL_LOW = 0.01d;
   private static final double DEFAULT_REPEL_HIGH = 0.04d;
   public static final double MAX_FACTOR = 1.0d;
   public static final double MIN_FACTOR = 0.0d;
   double upFactor;
   double downFactor;
   double highFactor;
   double lowFactor;
   private Map history = new HashMap();

   AdaptiveDamping() {
      // Arguments go in as down, up, high, low, so a positive step that keeps its sign is scaled
      // by 0.0399999 and a negative one by 0.04.
      this(0.0099999d, 0.0399999d, 0.01d, 0.04d);

   }

   AdaptiveDamping(double downFactor, double upFactor, double highFactor, double lowFactor) {
      this.highFactor = highFactor;
      this.upFactor = upFactor;
      this.downFactor = downFactor;
      this.lowFactor = lowFactor;
   }

   /**
    * Returns the new temperature, not a difference: temperature 0.98 plus a step of 0.04 gives
    * 1.02, which is clamped to 1.0.
    */
   public double computeDelta(LayoutNode node, LayoutRun run) {
      return node.getEnergy() == 1.0d ? 0.0d
            : Math.max(MIN_FACTOR, Math.min(node.getTemperature() + computeStep(node), MAX_FACTOR));
   }

   double computeStep(LayoutNode node) {
      DampingState state = stateFor(node);
      state.update(node.getVelocity());
      double newValue = state.delta();
      double rememberedDelta = state.previousDelta();

      // same sign as the previous step
      if (rememberedDelta * newValue >= 0.0d) {
         return newValue > 0.0d ? upFactor * newValue : lowFactor * newValue;
      }

      return newValue > 0.0d ? downFactor * newValue : highFactor * newValue;
   }

   /**
    * Keyed by the node object, so it depends on LayoutNode equality; a missing entry is filled
    * with a fresh state before it is returned.
    */
   DampingState stateFor(LayoutNode node) {
      DampingState state = (DampingState) history.get(node);
      if (state == null) {
         state = new DampingState();
         history.put(node, state);
      }
      return state;
   }

}
