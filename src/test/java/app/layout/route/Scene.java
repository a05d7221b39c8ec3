package app.layout.route;

import app.geom.Bounds;
import app.geom.Chain;
import app.geom.Point;
import app.geom.Pose;
import app.graph.Edge;
import app.graph.Item;
import app.graph.ListCursor;
import app.layout.Control;
import app.layout.ControlModel;
import app.layout.ControlRules;
import app.layout.LayoutInfo;
import app.layout.Link;
import app.layout.RoadMap;
import app.layout.Yield;
import app.layout.YieldModel;

/**
 * Node a (0, 0, 40, 20) and node b (200, 0, 40, 20) joined by edge e along y = 10 (bent at
 * x = 120), a label on e now at the middle of the edge and a label now centred on a; both labels
 * are 20 by 10.
 */
final class Scene {
    final RoadMap map = new RoadMap();
    final Item a = map.createItem();
    final Item b = map.createItem();
    final Edge e = map.createEdge(a, b);
    final Control control = new Control(new ControlModel(), null, new LayoutInfo(rect(110, 5)),
            new ControlRules(0, true, false, false, false, false, false, false, false, false, true));
    final Yield yield = new Yield(new YieldModel(), null, new LayoutInfo(rect(10, 5)));
    final Router router = new Router();

    Scene() {
        map.setBox(a, new Bounds(0, 0, 40, 20));
        map.setBox(b, new Bounds(200, 0, 40, 20));
        map.setPath(e, new Chain(new Point(40, 10), new Point(120, 10), new Point(200, 10)));
        map.setEdge(control, e);
        map.setNode(yield, a);
        router.roadMap = map;
    }

    /** A 20 by 10 rectangle with its upper left corner at (x, y). */
    static Pose rect(double x, double y) {
        return new Pose(new Point(x, y + 10), 0, -1, 20, 10);
    }

    static Link link(Route route, int index) {
        ListCursor links = route.getSegments().cursor();
        for (int i = 0; i < index; i++) {
            links.next();
        }
        return (Link) links.current();
    }

    /** Lays out the routes, gives each candidate a node of the conflict graph and builds the cost model. */
    ComponentCollector join(Route... routes) {
        ComponentCollector collector = new ComponentCollector(router);
        for (Route route : routes) {
            route.applyLayout(map);
            collector.addRoute(route);
            for (ListCursor links = route.getSegments().cursor(); links.ok(); links.next()) {
                Item node = router.graph.createItem();
                router.links.put(node, links.current());
                router.linkNodes.put(links.current(), node);
            }
        }
        collector.assignNodeIndices();
        router.costModel = new CostModel(routes, map);
        return collector;
    }
}
