/*
 * Runnable that closes the parent's pending item only while that item is still active, then clears
 * it.
 */
package app.table;

class DeferredDisposer implements Runnable {
  private final ParentRealizer parent;
  
  DeferredDisposer(ParentRealizer parent) {
    this.parent = parent;
  }
  
  public void run() {
    if (ParentRealizer.getPending(parent) != null && ParentRealizer.getPending(parent).isActive()) {
      ParentRealizer.getPending(parent).close();
      // Clearing the reference makes any later run a no-op, because the pending item is then null.
      ParentRealizer.setPending(parent, null);
    }
  }
}
