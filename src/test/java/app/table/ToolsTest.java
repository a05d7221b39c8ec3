/*
 * Checks several small helpers, each built directly in its own test: a Document's undo action, a
 * container listener that forwards to its owner, a deferred disposer of a pending item, a realize
 * task that forwards changes and completion, a state synchronizer, and a reversible value.
 * Callbacks append to a shared log, which is fresh per test, so the assertions check both which
 * calls happened and their order.
 */
package app.table;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.undo.AbstractUndoableEdit;

import org.junit.Test;

import a.core.ChangeEvent2;

public class ToolsTest {
  final List<Object> log = new ArrayList<>();

  @Test
  public void undoActionUndoesTheEditAndFollowsTheDocument() {
    Document document = new Document();
    // The undo action is enabled only while there is an edit to undo; after undoing, redo becomes
    // possible and the action disables itself.
    assertFalse(document.undoAction.isEnabled());
    document.addEdit(new AbstractUndoableEdit());
    assertTrue(document.undoAction.isEnabled());
    document.undoAction.actionPerformed(null);
    assertTrue(document.canRedo());
    assertFalse(document.undoAction.isEnabled());
  }

  @Test
  public void containerChildTrackerTellsTheOwnerOncePerEvent() {
    Container container = new Container();
    container.addContainerListener(new ContainerChildTracker(new ContainerOwner() {
      void childAdded(Component child) {
        log.add("added");
        log.add(child);
      }

      void childRemoved(Component child) {
        log.add("removed");
        log.add(child);
      }
    }));
    Component child = new Component() { };
    // One add and one remove give exactly one callback each, and each callback receives the child.
    container.add(child);
    container.remove(child);
    assertEquals(Arrays.asList("added", child, "removed", child), log);
  }

  @Test
  public void deferredDisposerClosesOnlyAnActivePendingItem() {
    ParentRealizer parent = new ParentRealizer();
    Pending active = new Pending(true), inactive = new Pending(false);
    // The disposer deactivates an active pending item and clears it, leaves an inactive one in
    // place, and runs without error on a parent that has none.
    ParentRealizer.setPending(parent, active);
    new DeferredDisposer(parent).run();
    assertFalse(active.isActive());
    assertNull(ParentRealizer.getPending(parent));

    ParentRealizer.setPending(parent, inactive);
    new DeferredDisposer(parent).run();
    assertSame(inactive, ParentRealizer.getPending(parent));
    new DeferredDisposer(new ParentRealizer()).run();
  }

  @Test
  public void listeningRealizeTaskForwardsChangesAndCompletion() {
    NodeBase node = new NodeBase();
    new HandlerEvent() {
      public void updateView() {
        log.add("updated");
      }
    }.setGraph(node);
    RealizerOwner owner = new RealizerOwner() {
      void onNodeChanged(NodeBase changed, Object value) {
        log.add(changed);
        log.add(value);
      }
    };
    CompletionListener listener = new CompletionListener() {
      void onComplete(Object result) {
        log.add(result);
      }
    };
    // Only the owner, node, completion listener and final runnable are given. The expected log
    // shows the change reaching the owner as the node and value "v", then the view attached to the
    // node being updated, then the listener receiving the node, and finally the runnable running.
    ListeningRealizeTask task = new ListeningRealizeTask(owner, null, node, null, false, listener, () -> log.add("done"));
    task.onChange(new ChangeEvent2("v"));
    task.complete();
    assertEquals(Arrays.asList(node, "v", "updated", node, "done"), log);

    // With a null listener and a null runnable, completing adds exactly one entry, 5 to 6, instead
    // of failing.
    new ListeningRealizeTask(owner, null, node, null, false, null, null).complete();
    assertEquals(6, log.size());
  }

  @Test
  public void nodeStateSynchronizerLeavesTheAltValuesLast() {
    // After sync the target holds flag false and level 3 from the source's fourth and fifth
    // arguments rather than true and 1 from its first two, and mode takes 2.
    StateTarget source = new StateTarget(true, 1, 2, false, 3);
    StateTarget target = new StateTarget(true, 0, 0, true, 0);
    NodeStateSynchronizer sync = new NodeStateSynchronizer(target, source);
    sync.sync();
    assertFalse(target.getFlag());
    assertEquals(3, target.getLevel());
    assertEquals(2, target.getMode());
    target.setFlag(true);
    // Reset writes the synchronized state back, so a flag changed to true returns to false.
    sync.reset();
    assertFalse(target.getFlag());
  }

  @Test
  public void reversibleValueStoresTheComplementUnlessInverted() {
    // A non-inverted value starts at 1.0 and reads 0.25 back as 1 − 0.25 = 0.75; an inverted one
    // starts at 0.0 and returns what was stored.
    ReversibleValue value = new ReversibleValue(false);
    assertEquals(1.0, value.getValue(), 0);
    value.setValue(0.25);
    assertEquals(0.75, value.getValue(), 0);
    ReversibleValue inverted = new ReversibleValue(true);
    assertEquals(0.0, inverted.getValue(), 0);
    inverted.setValue(0.25);
    assertEquals(0.25, inverted.getValue(), 0);
  }
}
