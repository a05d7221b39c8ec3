/*
 * Contract for a phase that adjusts sizes during a layout run over a view.
 */
package app.layout;

interface LayoutPhase {
   void adjustSizes(LayoutRun run, GraphView view);
}
