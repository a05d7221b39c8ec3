/*
 * Holds the changing layout state of one item. Position, velocity and force are owned Point3F
 * objects: setters copy components into them, so a caller's vector is never kept, while getters
 * return the live objects, so readers see later changes. Force accumulates through setOffset until
 * clearForce empties it, so each step must clear before summing new contributions.
 */
package app.layout;

import app.graph.Item;

/**
 * The layout node of one item. Position, velocity, force, temperature, radius, energy and
 * visibility change; the other properties keep their defaults (mass, charge and weight 1, no
 * friction, no limit on displacement, no parent, not pinned, fixed, locked, selected or
 * highlighted).
 */
public class MutableLayoutNode implements LayoutNode {
   /**
    * The item this node lays out, also the key under which LayoutGraph stores it.
    */
   private final Item node;
   private final Point3F position = new Point3F();
   private final Point3F velocity = new Point3F();
   private final Point3F force = new Point3F();
   private double temperature;
   private double radius;
   private double energy;
   /**
    * Starts true so a newly made node counts as shown until set otherwise.
    */
   private boolean visible = true;

   public MutableLayoutNode(Item node) {
      this.node = node;
   }

   public void clearForce() {
      force.reset();
   }

   /**
    * Adds the vector to the force.
    */
   public void setOffset(Vector3Read offset) {
      // Adds rather than replaces: a force of (1,0,0) plus an offset of (0,2,0) gives (1,2,0).
      force.add(offset);
   }

   /**
    * Returns the live vector; copy it to keep a snapshot across later steps.
    */
   public Vector3Read getForce() {
      return force;
   }

   public void setPosition(Vector3Read position) {
      // Copies the components, so later changes to the argument do not move the node.
      this.position.set(position.getX(), position.getY(), position.getZ());
   }

   public void setVelocity(Vector3Read velocity) {
      this.velocity.set(velocity.getX(), velocity.getY(), velocity.getZ());
   }

   public void setTemperature(double temperature) {
      this.temperature = temperature;
   }

   public void setRadius(double radius) {
      this.radius = radius;
   }

   public void setEnergy(double energy) {
      this.energy = energy;
   }

   public void setVisible(boolean visible) {
      this.visible = visible;
   }

   public Vector3Read getPosition() {
      return position;
   }

   public double getX() {
      return position.getX();
   }

   public double getY() {
      return position.getY();
   }

   public double getZ() {
      return position.getZ();
   }

   public double getMass() {
      return 1.0d;
   }

   public double getCharge() {
      return 1.0d;
   }

   public double getTemperature() {
      return temperature;
   }

   public Vector3Read getVelocity() {
      return velocity;
   }

   public double getEnergy() {
      return energy;
   }

   public double getRadius() {
      return radius;
   }

   public double getMaxDisplacement() {
      return Double.POSITIVE_INFINITY;
   }

   public double getWeight() {
      return 1.0d;
   }

   public double getFriction() {
      return 0.0d;
   }

   public Item getNode() {
      return node;
   }

   public boolean isFixed() {
      return false;
   }

   public LayoutNode getParent() {
      return null;
   }

   public double getPinnedX() {
      return 0.0d;
   }

   public double getPinnedY() {
      return 0.0d;
   }

   public boolean isLocked() {
      return false;
   }

   public boolean isVisible() {
      return visible;
   }

   public boolean isSelected() {
      return false;
   }

   public boolean isHighlighted() {
      return false;
   }
}
