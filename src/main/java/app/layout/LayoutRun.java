package app.layout;

import java.util.concurrent.ForkJoinPool;

/**
 * One layout run over a view: its configuration, its random source and the runners for its
 * tasks, one on the calling thread and one on the common thread pool.
 */
public class LayoutRun {
   private final GraphView view;
   private final LayoutConfig model;
   private final RandomSource random;
   private final TaskRunner sequential = new TaskRunner(Runnable::run);
   private final TaskRunner parallel = new TaskRunner(ForkJoinPool.commonPool());

   public LayoutRun(GraphView view, LayoutConfig model, RandomSource random) {
      this.view = view;
      this.model = model;
      this.random = random;
   }

   public GraphView graphView() {
      return view;
   }

   public LayoutGraph layoutGraph() {
      return view;
   }

   public LayoutConfig model() {
      return model;
   }

   public TaskRunner sequential() {
      return sequential;
   }

   public TaskRunner parallel() {
      return parallel;
   }

   public RandomSource random() {
      return random;
   }
}
