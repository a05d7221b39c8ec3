import app.graph.Item;
import app.layout.GraphView;
import app.layout.LayoutAdapter;
import app.layout.LayoutConfig;
import app.layout.LayoutDriver;
import app.layout.LayoutRun;
import app.layout.MutableLayoutNode;
import app.layout.Point3F;
import app.layout.RandomSource;
import app.layout.RepulsionForce;
import app.view.ChangeEvent2;

/**
 * Maps two caller objects to their layout nodes and prints the attracting and the repelling force
 * that the second node, as a centre of range 2, puts on the first.
 */
public class Example {
   public static void main(String[] args) {
      ChangeEvent2 backend = new ChangeEvent2();
      Item a = backend.createItem("a");
      backend.createEdge("a-b", a, backend.createItem("b"));
      GraphView view = new GraphView(backend, 1.0d);
      LayoutAdapter adapter = new LayoutAdapter(new LayoutDriver(view));

      MutableLayoutNode first = adapter.visitNode(view, "a");
      MutableLayoutNode second = adapter.visitNode(view, "b");
      first.setPosition(new Point3F(0.0d, 0.0d, 0.0d));
      second.setPosition(new Point3F(1.0d, 0.5d, 0.0d));

      LayoutRun run = new LayoutRun(view, new LayoutConfig(false), new RandomSource(1L));
      Point3F attract = new Point3F();
      Point3F repel = new Point3F();
      new RepulsionForce(second.getPosition(), 2.0d, true).computeForce(first, run, attract);
      new RepulsionForce(second.getPosition(), 2.0d, false).computeForce(first, run, repel);
      System.out.println("attracting: " + Point3F.formatPoint(attract));
      System.out.println("repelling:  " + Point3F.formatPoint(repel));
   }
}
