package app.table;

import a.core.ChangeEvent2;
import a.core.RealizeContext;

/**
 * Realizes a node; once complete, the realized node is the result.
 */
class RealizeTask {
  protected final NodeBase node;
  protected Object result;

  RealizeTask(RealizerOwner owner, HandlerEvent view, NodeBase node, RealizeContext context, boolean flag) {
    this.node = node;
  }

  protected void onChange(ChangeEvent2 e) {
  }

  protected void complete() {
    result = node;
  }
}
