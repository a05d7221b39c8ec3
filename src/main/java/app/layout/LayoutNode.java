package app.layout;

import app.graph.Item;

/**
 * Read-only view on a layout node.
 */
public interface LayoutNode {

   /**
    * @return current position
    */
   Vector3Read getPosition();

   /**
    * @return x
    */
   double getX();

   /**
    * @return y
    */
   double getY();

   /**
    * @return z
    */
   double getZ();

   /**
    * @return mass
    */
   double getMass();

   double getCharge();

   /**
    * PositionUpdater rewrites this each pass. AdaptiveDamping's computeDelta keeps its result
    * within [0, 1].
    */
   double getTemperature();

   /**
    * @return current velocity
    */
   Vector3Read getVelocity();

   /**
    * @return energy
    */
   double getEnergy();

   /**
    * @return radius
    */
   double getRadius();

   double getMaxDisplacement();

   /**
    * @return weight
    */
   double getWeight();

   /**
    * @return friction
    */
   double getFriction();

   /**
    * @return node
    */
   Item getNode();

   boolean isFixed();

   LayoutNode getParent();

   /**
    * Pinned coordinates cover x and y only.
    */
   double getPinnedX();

   double getPinnedY();

   boolean isLocked();

   boolean isVisible();

   boolean isSelected();

   boolean isHighlighted();
}
