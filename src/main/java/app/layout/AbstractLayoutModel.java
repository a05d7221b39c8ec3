package app.layout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shared holder for the element list, force source and damping model of a layout model.
 */
abstract class AbstractLayoutModel
    implements LayoutModel {
   protected List nodes = new ArrayList();
   protected ForceSource solver;
   protected DampingModel damping;

   /**
    * The returned list is read-only. setNodes replaces the contents by copying the given elements
    * into the internal list.
    */
   public List getNodes() {
      return Collections.unmodifiableList(nodes);
   }

   public void setNodes(List nodes) {
      this.nodes.clear();
      this.nodes.addAll(nodes);
   }

   public ForceSource getSolver() {
      return solver;
   }

   public void setSolver(ForceSource solver) {
      this.solver = solver;
   }

   public DampingModel getDamping() {
      return damping;
   }

   public void setDamping(DampingModel damping) {
      this.damping = damping;
   }

   /**
    * Does nothing by default.
    */
   public void reset() {
   }

}
