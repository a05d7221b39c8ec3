/*
 * Tests small helpers with logic of their own: BitSetScan ranged set and clear,
 * MapMembershipFilter, and the boxes that PositionedItem and Attachment compute for segments,
 * labels and nodes. assertBounds compares x, y, width and height to within 1e-9.
 */
package app.layout.route;

import static org.junit.Assert.*;

import app.geom.Bounds;
import app.geom.Point;
import app.geom.Segment;
import app.layout.Link;
import java.util.HashMap;
import org.junit.Test;

public class HelpersTest {
    static void assertBounds(Bounds bounds, double x, double y, double width, double height) {
        assertArrayEquals(new double[] {x, y, width, height},
                new double[] {bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight()}, 1e-9);
    }

    @Test
    public void helpersWithLogicOfTheirOwn() {
        BitSetScan bits = new BitSetScan(8);
        // set(2, 5) then set(6, 6) leaves the three bits 2, 3 and 4, so the upper bound is
        // exclusive and an empty range sets nothing.
        bits.set(2, 5);
        bits.set(6, 6);
        assertEquals(2, bits.nextSetBit(0));
        assertEquals(3, bits.cardinality());
        // Clearing bit 3 leaves 2 and 4; no bit is at or after 5, so the scan returns -1.
        bits.clear(3, 4);
        assertEquals(4, bits.nextSetBit(3));
        assertEquals(-1, bits.nextSetBit(5));
        assertEquals(2, bits.cardinality());

        HashMap<Object, Object> members = new HashMap<>();
        members.put("in", "x");
        members.put("null", null);
        MapMembershipFilter filter = new MapMembershipFilter(new GraphLayout(), members);
        // Membership needs a non-null value, so a key mapped to null reads false like a missing
        // key.
        assertTrue(filter.getBool("in"));
        assertFalse(filter.getBool("null"));
        assertFalse(filter.getBool("out"));

        Scene s = new Scene();
        GraphState state = new GraphState(s.map);
        // The segment runs from (4,8) to (0,2), so its box starts at the smaller corner (0,2) and
        // measures 4 by 6.
        Segment segment = new Segment(new Point(4, 8), new Point(0, 2));
        assertBounds(new PositionedItem(state, segment, null, (byte) 1, false).getBounds(), 0, 2, 4, 6);
        // The edge label at parameter 0.5 lands at (110,5), the node label at parameter 5 lands at
        // (40,5), and a bare node gives b's box.
        assertBounds(new PositionedItem(state, s.control, 0.5d, (byte) 3, false).getBounds(), 110, 5, 20, 10);
        assertBounds(new PositionedItem(state, s.yield, 5, (byte) 2, false).getBounds(), 40, 5, 20, 10);
        PositionedItem node = new PositionedItem(state, s.b, null, (byte) 0, false);
        assertBounds(node.getBounds(), 200, 0, 40, 20);

        Link link = new Link(Scene.rect(0, 0), null, s.yield, false);
        // An attachment takes the link's box unless a pose is passed, and a segment's box for an
        // edge.
        assertBounds(new Attachment(s.a, link, (byte) 2).getBounds(), 0, 0, 20, 10);
        assertBounds(new Attachment(s.a, link, (byte) 2, Scene.rect(5, 5)).getBounds(), 5, 5, 20, 10);
        assertBounds(new Attachment(s.e, segment, (byte) 1).getBounds(), 0, 2, 4, 6);
    }
}
