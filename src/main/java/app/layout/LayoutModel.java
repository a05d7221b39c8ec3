/*
 * Contract for a layout model holding strategies, a force solver and damping, with reset and a
 * per-run layout step.
 */
package app.layout;

import java.util.List;

interface LayoutModel {
   List getStrategies();

   void setStrategies(List strategies);

   ForceSource getSolver();

   void setSolver(ForceSource solver);

   DampingModel getDamping();

   void setDamping(DampingModel damping);

   void reset();

   void layout(LayoutRun run);
}
