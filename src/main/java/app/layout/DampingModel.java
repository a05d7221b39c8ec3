package app.layout;

/**
 * Computes a double value for a layout node during a layout run.
 */
interface DampingModel {
   double computeDelta(LayoutNode node, LayoutRun run);
}
