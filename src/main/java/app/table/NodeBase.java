/*
 * Keeps a canvas's selection as a set of items, maps items to their diagram elements, and batches
 * refreshes of the views that show it. beginUpdate and endUpdate nest through a counter, and
 * update repaints the registered views only while no batch is open, so every begin needs a
 * matching end. Both renderers paint the shared bounds rectangle.
 */
package app.table;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.geom.Point;
import app.graph.Graph;
import app.graph.Item;
import app.graph.ItemIterator;
import app.graph.ItemList;
import app.table.support.ItemFilter;

/**
 * A node with background and foreground colors, and the canvas: its items with their diagram
 * elements and selection, and the views that show it.
 */
public class NodeBase extends Graph {
  /**
   * Renderers keep this same Rectangle object, so changing it in place changes what existing
   * renderers paint.
   */
  Rectangle bounds = new Rectangle();
  Color background = Color.WHITE;
  Color foreground = Color.BLACK;
  /**
   * Null until assigned; ItemAction.getFilter hands this field out as it is.
   */
  ItemFilter filter;
  /**
   * getLocation needs an entry here for its item.
   */
  final Map<Item, DebugFlags> elements = new HashMap<>();
  final List<HandlerEvent> views = new ArrayList<>();
  private final Set<Item> selected = new HashSet<>();
  /**
   * The number of beginUpdate calls not yet closed by endUpdate.
   */
  private int updates;

  Color getBackgroundState() {
    return background;
  }

  Renderer getBackgroundRenderer(Color state) {
    return new Renderer(state, bounds);
  }

  Color getForegroundState() {
    return foreground;
  }

  Renderer getForegroundRenderer(Color state) {
    return new Renderer(state, bounds);
  }

  Rectangle getItemBounds() {
    return bounds;
  }

  /** Refreshes the views, unless an update is running: the outermost endUpdate does it then. */
  public void update() {
    if (updates == 0) {
      for (HandlerEvent view : views) {
        view.updateView();
      }
    }
  }

  public void beginUpdate() {
    updates++;
  }

  public void endUpdate() {
    // Only the call that brings the count back to zero refreshes: begin, begin, end, end repaints
    // once, at the last end.
    if (--updates == 0) {
      update();
    }
  }

  public ItemIterator selectedItems() {
    // Walks items() rather than the set, so the result follows the graph's item order, not the
    // order of selection.
    ItemList list = new ItemList();
    for (ItemIterator it = items(); it.hasNext(); it.advance()) {
      if (selected.contains(it.next())) {
        list.add(it.next());
      }
    }
    return list.cursor();
  }

  public void deselect(ItemIterator items) {
    for (; items.hasNext(); items.advance()) {
      // Items that are not selected are passed over without effect.
      selected.remove(items.next());
    }
  }

  public boolean isSelected(Item item) {
    return selected.contains(item);
  }

  public void setSelected(Item item, boolean state) {
    if (state) {
      selected.add(item);
    } else {
      selected.remove(item);
    }
  }

  public DebugFlags getElement(Item item) {
    return elements.get(item);
  }

  public Point getLocation(Item item) {
    // Throws NullPointerException when the item has no element in the map.
    Rectangle2D.Double frame = getElement(item).getFrame();
    return new Point(frame.x, frame.y);
  }

  public void removeView(HandlerEvent view) {
    // setGraph adds the view on every call, so a view set twice is listed twice, and this removes
    // only one entry.
    views.remove(view);
  }
}
