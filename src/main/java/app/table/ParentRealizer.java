package app.table;

/**
 * Holds the item still pending for the parent, if any.
 */
class ParentRealizer {
  private Pending pending;

  static Pending getPending(ParentRealizer parent) {
    return parent.pending;
  }

  static void setPending(ParentRealizer parent, Pending pending) {
    parent.pending = pending;
  }
}
