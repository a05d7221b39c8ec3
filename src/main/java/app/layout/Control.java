/*
 * Groups the model that places a label on an edge, the label's current model parameter, its layout
 * info and its rules. All of these are fixed except the parameter, which setModelParameter
 * replaces. ControlModel.getCandidates reads the label's rectangle through
 * getLayout().getOrientedRect().
 */
package app.layout;

/**
 * A label on an edge.
 */
public class Control implements Signal {
   private final ControlModel model;
   /**
    * With ControlModel, the parameter must be a Double ratio, because createPose casts it to
    * Double.
    */
   private Object modelParameter;
   private final LayoutInfo layout;
   private final ControlRules rules;

   public Control(ControlModel model, Object modelParameter, LayoutInfo layout, ControlRules rules) {
      this.model = model;
      this.modelParameter = modelParameter;
      this.layout = layout;
      this.rules = rules;
   }

   public ControlModel getModel() {
      return model;
   }

   public Object getModelParameter() {
      return modelParameter;
   }

   public void setModelParameter(Object parameter) {
      this.modelParameter = parameter;
   }

   public LayoutInfo getLayout() {
      return layout;
   }

   public ControlRules getRules() {
      return rules;
   }
}
