/*
 * Builds a canvas holding a selected wrapper item at (30, 40). An ItemFilter maps the wrapper to a
 * separate content graph whose items a and b sit at (1, 2) and (5, 6). The wrapper's element is a
 * closed Group whose first element is flagged and whose current element is set to index 1. Running
 * SelectionAction unwraps the selected item: the filter stops accepting it, the content items move
 * into canvas coordinates, and the group's state is reset. Further tests cover a missing filter,
 * overridden hooks, and an outer wrapper whose selection is switched off only during processing.
 */
package app.table;

import static org.junit.Assert.*;

import java.awt.geom.Rectangle2D;
import java.util.Collections;

import org.junit.Test;

import app.graph.Graph;
import app.graph.Item;
import app.table.support.Flagged;
import app.table.support.ItemFilter;
import app.table.support.Selection;

public class SelectionActionTest {
  final HandlerEvent view = new HandlerEvent();
  final NodeBase canvas = new NodeBase();
  /**
   * The wrapper belongs to the canvas graph, while a and b belong to the separate content graph.
   */
  final Item wrapper = canvas.createItem();
  final Graph content = new Graph();
  final Item a = content.createItem(), b = content.createItem();
  final Flagged first = new Flagged(null);
  final Group group = new Group(new Selection(), first, new DebugFlags(null));

  public SelectionActionTest() {
    view.setGraph(canvas);
    first.setFlagged(true);
    // The current element is moved off the first one so the test can see the action move it back.
    group.setCurrentElement(group.getElementAt(1));
    group.setClosed(true);
    canvas.elements.put(wrapper, at(group, 30, 40));
    canvas.elements.put(a, at(new DebugFlags(null), 1, 2));
    canvas.elements.put(b, at(new DebugFlags(null), 5, 6));
    canvas.filter = new ItemFilter(Collections.singletonMap(wrapper, content));
    canvas.setSelected(wrapper, true);
  }

  /**
   * Gives the element a 10×10 frame at the given point and returns it, so placement can be written
   * inline.
   */
  static DebugFlags at(DebugFlags element, double x, double y) {
    element.setFrame(new Rectangle2D.Double(x, y, 10, 10));
    return element;
  }

  void assertAt(Item item, double x, double y) {
    assertEquals(x, canvas.getLocation(item).x, 0);
    assertEquals(y, canvas.getLocation(item).y, 0);
  }

  @Test
  public void unwrapsTheSelectedItemAndMovesItWithItsContentBack() {
    new SelectionAction(view).performAction(view);
    assertFalse(canvas.filter.accepts(wrapper));
    assertAt(wrapper, 30, 40);
    // Content coordinates are offset by the wrapper's location: a goes from (1, 2) to (1 + 30, 2 +
    // 40) = (31, 42).
    assertAt(a, 31, 42);
    assertAt(b, 35, 46);
    assertSame(first, group.current);
    assertFalse(first.isFlagged());
    assertFalse(group.isClosed());
    assertTrue(canvas.isSelected(wrapper));
  }

  @Test
  public void withoutAFilterNothingChanges() {
    // Without a filter there is nothing to unwrap, so positions, flags and selection stay as set
    // up.
    canvas.filter = null;
    new SelectionAction(view).performAction(view);
    assertAt(wrapper, 30, 40);
    assertAt(a, 1, 2);
    assertTrue(first.isFlagged());
    assertTrue(canvas.isSelected(wrapper));
  }

  @Test
  public void keepsTheSelectionClearedAndTheGroupClosedWhenSoSet() {
    // With selection restoring turned off and selecting enabled, the wrapper ends up deselected
    // and the group stays closed.
    SelectionAction action = new SelectionAction(view) {
      protected boolean restoresSelection() {
        return false;
      }
    };
    action.setSelecting(true);
    action.performAction(view);
    assertFalse(canvas.isSelected(wrapper));
    assertTrue(group.isClosed());
  }

  // The canvas itself is the content of an outer wrapper, whose selection is off while an item
  // is processed and enabled again only if it was before.
  @Test
  public void disablesTheWrappersSelectionOnlyWhileProcessing() {
    // The outer item lives in its own graph, with the canvas as its content.
    Item outer = new Graph().createItem();
    Selection selection = new Selection();
    canvas.elements.put(outer, new DebugFlags(selection));
    java.util.Map<Item, Graph> contents = new java.util.HashMap<>();
    contents.put(outer, canvas);
    contents.put(wrapper, content);
    canvas.filter = new ItemFilter(contents);
    // The value is held in an array so the anonymous subclass can write to it. It starts true, so
    // reading false proves the hook ran while selection was off.
    boolean[] during = {true};
    new SelectionAction(view) {
      protected void beforeItem(Item item, NodeBase on) {
        during[0] = selection.isEnabled();
      }
    }.performAction(view);
    assertFalse(during[0]);
    assertTrue(selection.isEnabled());

    // The first run changed the filter and the selection, so both are rebuilt before checking that
    // a selection already off stays off.
    selection.setEnabled(false);
    canvas.filter = new ItemFilter(contents);
    canvas.setSelected(wrapper, true);
    new SelectionAction(view).performAction(view);
    assertFalse(selection.isEnabled());
  }
}
