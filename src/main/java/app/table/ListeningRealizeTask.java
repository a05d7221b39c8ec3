/*
 * Extends the realize task so that node value changes are reported to the owner and, when the task
 * completes, a result listener and a done callback are notified.
 */
package app.table;

import a.core.ChangeEvent2;
import a.core.RealizeContext;

class ListeningRealizeTask extends RealizeTask {
  private final RealizerOwner owner;
  private final CompletionListener listener;
  private final Runnable doneListener;
  
  ListeningRealizeTask(RealizerOwner owner, HandlerEvent view, NodeBase node, RealizeContext context, boolean flag,
      CompletionListener listener, Runnable doneListener) {
    super(owner, view, node, context, flag);
    this.owner = owner;
    this.listener = listener;
    this.doneListener = doneListener;
  }
  
  protected void onChange(ChangeEvent2 e) {
    owner.onNodeChanged(node, e.getValue());
  }
  
  protected void complete() {
    super.complete();
    // The node is updated after the base completion and before either callback, so callbacks see
    // the updated node.
    node.update();
    // The listener is skipped when there is no result or no listener; the done callback still
    // runs.
    if (result != null && listener != null) {
      listener.onComplete(result);
    }
    if (doneListener != null) {
      doneListener.run();
    }
  }
}
