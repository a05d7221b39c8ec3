package app.layout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shared holder for the strategy list, force source and damping model of a layout model.
 */
abstract class AbstractLayoutModel
    implements LayoutModel {
   protected List strategies = new ArrayList();
   protected ForceSource solver;
   protected DampingModel damping;

   /**
    * The returned list is read-only. setStrategies replaces the contents by copying the given elements
    * into the internal list.
    */
   public List getStrategies() {
      return Collections.unmodifiableList(strategies);
   }

   public void setStrategies(List strategies) {
      this.strategies.clear();
      this.strategies.addAll(strategies);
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
