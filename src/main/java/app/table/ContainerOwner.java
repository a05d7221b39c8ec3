package app.table;

import java.awt.Component;

/**
 * Told of each child added to or removed from a container; this one ignores them.
 */
class ContainerOwner {
  void childAdded(Component child) {
  }

  void childRemoved(Component child) {
  }
}
