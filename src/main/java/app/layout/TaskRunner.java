package app.layout;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class TaskRunner {
   private final Executor executor;

   TaskRunner(Executor executor) {
      this.executor = executor;
   }

   /**
    * Runs every Runnable of the list on the executor and returns when all are done. A task's
    * exception is rethrown, wrapped in a CompletionException.
    */
   public void submit(List tasks) {
      CompletableFuture[] done = new CompletableFuture[tasks.size()];
      for (int i = 0; i < done.length; i++) {
         done[i] = CompletableFuture.runAsync((Runnable) tasks.get(i), executor);
      }
      CompletableFuture.allOf(done).join();
   }
}
