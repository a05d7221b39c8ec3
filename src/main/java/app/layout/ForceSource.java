/*
 * Contract for computing a node's force during a run, given a result vector.
 */
package app.layout;

public interface ForceSource {
   Vector3Read computeForce(LayoutNode node, LayoutRun run, Vector3Like result);
}
