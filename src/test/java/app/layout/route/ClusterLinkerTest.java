/*
 * Drives ClusterLinker.accept with pairs of PositionedItems and reads back their index fields.
 * Crossing segments, and a node paired with a freshly created item, raise both indexes. Disjoint
 * segments, and a node paired with its mirror, leave them alone. ScoreComparator then orders items
 * by index, highest first.
 */
package app.layout.route;

import static org.junit.Assert.*;

import app.geom.Point;
import app.geom.Segment;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class ClusterLinkerTest {
    static PositionedItem segment(GraphState state, double x1, double y1, double x2, double y2) {
        return new PositionedItem(state, new Segment(new Point(x1, y1), new Point(x2, y2)), null, (byte) 1, false);
    }

    @Test
    public void conflictsRaiseBothIndexesAndSortFirst() {
        Scene s = new Scene();
        GraphState state = new GraphState(s.map);
        ClusterLinker linker = new ClusterLinker(state);
        PositionedItem flat = segment(state, 0, 5, 10, 5);
        PositionedItem upright = segment(state, 5, 0, 5, 10);
        PositionedItem apart = segment(state, 30, 0, 30, 10);
        // The flat and upright segments cross at (5,5), so both rise to 1, while the segment at x
        // = 30 never meets the flat one and stays at 0.
        linker.accept(flat, upright);
        linker.accept(flat, apart);
        assertEquals(1, flat.index);
        assertEquals(1, upright.index);
        assertEquals(0, apart.index);

        PositionedItem node = new PositionedItem(state, s.a, s.b, (byte) 0, false);
        linker.accept(segment(state, 20, 0, 20, 30), node);
        linker.accept(node, flat);
        // After these two calls the node reads 1, and the flat segment is still 1 even though it
        // lies inside a's box.
        assertEquals(1, node.index);
        assertEquals(1, flat.index);

        // Pairing a-with-b against b-with-a leaves the node at 1, while a fresh item raises both
        // sides.
        linker.accept(node, new PositionedItem(state, s.b, s.a, (byte) 0, false));
        assertEquals(1, node.index);
        PositionedItem stranger = new PositionedItem(state, s.map.createItem(), null, (byte) 0, false);
        linker.accept(node, stranger);
        assertEquals(2, node.index);
        assertEquals(1, stranger.index);

        List<PositionedItem> items = Arrays.asList(apart, stranger, node);
        // The indexes 2, 1 and 0 give node, stranger, apart.
        items.sort(new ScoreComparator(state));
        assertEquals(Arrays.asList(node, stranger, apart), items);
    }
}
