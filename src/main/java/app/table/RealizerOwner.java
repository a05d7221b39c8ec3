package app.table;

/**
 * Told when a node being realized changes; this one ignores it.
 */
class RealizerOwner {
  void onNodeChanged(NodeBase node, Object value) {
  }
}
