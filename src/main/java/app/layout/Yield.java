/*
 * A node label whose model and layout info stay fixed while its model parameter can change.
 */
package app.layout;

/**
 * A label on a node.
 */
public class Yield implements Signal {
   private final YieldModel model;
   private Object modelParameter;
   private final LayoutInfo layout;

   public Yield(YieldModel model, Object modelParameter, LayoutInfo layout) {
      this.model = model;
      this.modelParameter = modelParameter;
      this.layout = layout;
   }

   public YieldModel getModel() {
      return model;
   }

   public Object getModelParameter() {
      return modelParameter;
   }

   /**
    * Not checked here; YieldModel.createPose casts it to Integer, so any other type fails there.
    */
   public void setModelParameter(Object parameter) {
      this.modelParameter = parameter;
   }

   public LayoutInfo getLayout() {
      return layout;
   }
}
