/*
 * Forwards each AWT container add or remove notification to the owner with the affected child
 * component, so the owner can keep its own bookkeeping of children current.
 */
package app.table;

import java.awt.Component;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;

final class ContainerChildTracker implements ContainerListener {
  private final ContainerOwner owner;

  ContainerChildTracker(ContainerOwner owner) { this.owner = owner; }

  public void componentRemoved(ContainerEvent e) {
    Component child = e.getChild();
    owner.childRemoved(child);
  }

  public void componentAdded(ContainerEvent e) {
    Component child = e.getChild();
    owner.childAdded(child);
  }
}
