/*
 * Contract for a strategy that sets a point for a node during a run.
 */
package app.layout;

public interface PositionStrategy {
   Vector3Read applyPosition(LayoutNode node, LayoutRun run, Vector3Like point);
}
