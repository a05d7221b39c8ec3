package app.layout;

import app.geom.Box;
import app.geom.Chain;
import app.geom.Point;
import app.geom.Pose;
import app.geom.Segment;
import app.geom.SegmentCursor;
import app.graph.EdgeSet;

/**
 * Places a label on an edge by a Double parameter: the share of the way from source to target at
 * which the label's centre sits.
 */
public class ControlModel {
   private static final double[] RATIOS = {0.1d, 0.3d, 0.5d, 0.7d, 0.9d};

   public Object getDefaultParameter() {
      return 0.5d;
   }

   /**
    * The rectangle, with its size and direction kept, centred on the line between the centres of
    * the two boxes.
    */
   public Pose createPose(Pose rect, Style style, Box source, Box target, Object parameter) {
      double ratio = ((Double) parameter).doubleValue();
      double x = source.getX() + source.getWidth() / 2.0d;
      double y = source.getY() + source.getHeight() / 2.0d;
      x += ratio * (target.getX() + target.getWidth() / 2.0d - x);
      y += ratio * (target.getY() + target.getHeight() / 2.0d - y);
      return centred(rect, x, y);
   }

   /**
    * One link for each of a few ratios, centred on the point that far along the path.
    */
   public EdgeSet getCandidates(Control control, Chain path, Box source, Box target) {
      Pose rect = control.getLayout().getOrientedRect();
      double total = 0.0d;
      for (SegmentCursor segments = path.segments(); segments.ok(); segments.next()) {
         total += segments.segment().length();
      }
      EdgeSet links = new EdgeSet();
      for (int i = 0; i < RATIOS.length; i++) {
         double left = RATIOS[i] * total;
         SegmentCursor segments = path.segments();
         while (left > segments.segment().length()) {
            left -= segments.segment().length();
            segments.next();
         }
         Segment segment = segments.segment();
         double t = left / segment.length();
         Point at = segment.getStart();
         Pose pose = centred(rect, at.x + t * segment.getDeltaX(), at.y + t * segment.getDeltaY());
         links.add(new ControlLink(pose, RATIOS[i], control, false));
      }
      return links;
   }

   static Pose centred(Pose rect, double x, double y) {
      double w = rect.getWidth() / 2.0d;
      double h = rect.getHeight() / 2.0d;
      Point anchor = new Point(x + w * rect.getUpY() - h * rect.getUpX(), y - w * rect.getUpX() - h * rect.getUpY());
      return new Pose(anchor, rect.getUpX(), rect.getUpY(), rect.getWidth(), rect.getHeight());
   }
}
