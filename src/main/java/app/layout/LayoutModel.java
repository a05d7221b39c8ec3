package app.layout;

import java.util.List;

interface LayoutModel {
   List getNodes();

   void setNodes(List nodes);

   ForceSource getSolver();

   void setSolver(ForceSource solver);

   DampingModel getDamping();

   void setDamping(DampingModel damping);

   void reset();

   void layout(LayoutRun run);
}
