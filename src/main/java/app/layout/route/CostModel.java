/*
 * Scores route links by mixing fixed per-link features with overlap totals gathered after
 * construction. The constructor gives every link of every route a dense slot, sizes six parallel
 * arrays to that count and fills the proximity and control-rule features. The package-level add
 * methods then accumulate overlap into four of those arrays, and score reads all of them. Each
 * call that takes a link looks up its slot in indexByEdge, so a link that was in none of the
 * constructor's routes yields a null Integer and the unboxing throws NullPointerException. A
 * fallback scorer's result can be blended into the final score.
 */
package app.layout.route;

import app.graph.Edge;
import app.graph.EdgeSet;
import app.graph.Item;
import app.graph.ListCursor;
import app.geom.Angles;
import app.geom.Box;
import app.geom.Chain;
import app.geom.Point;
import app.geom.PointCursor;
import app.geom.Pose;
import app.geom.Segment;
import app.geom.SegmentCursor;
import app.geom.Vector;
import app.layout.Control;
import app.layout.ControlRules;
import app.layout.Link;
import app.layout.RoadMap;
import app.layout.Scorer;
import app.layout.Signal;
import app.layout.Yield;

import java.util.HashMap;
import java.util.Map;

class CostModel implements Scorer
{
   /**
    * Shared slack: degrees in headingAligned, the thin-box cutoff in boxesOverlap, the sideways
    * delta that isAllowedTurn still treats as straight, and, doubled, padding on overlapScore's
    * range.
    */
   private static final double tolerance = 0.51;
   /**
    * Search range overlapScore uses when the rule distance is negative.
    */
   private static final int maxSpan = 40;
   /**
    * Added to the rule distance, floored at 0, to form blockageScore's margin, so a rule distance
    * of 5 gives a margin of 20.
    */
   static final double distanceThreshold = 15;
   /**
    * Distance at which proximityScore falls to 0, and the floor for blockageScore's reference
    * length.
    */
   static final double maxDistance = 100;
   private static final double maxLength = 100;
   private double distanceWeight = 3;
   private double occupancyWeight = 3;
   private double turnWeight = 1.5;
   private double lengthWeight = 1;
   private double bias = 1;
   private double congestionWeight = 2;
   private double crossingWeight = 1;
   private double routeWeight = 1;
   private double transferWeight = 1;
   private double blendFactor = 0.1;

   /**
    * Slot of each link in route order across all routes, which is the index into every per-link
    * array; ownerByEdge keeps the route that holds the link.
    */
   private Map indexByEdge = new HashMap();
   private Map ownerByEdge = new HashMap();
   /**
    * Overlap totals filled by the add methods; score turns each into a (1 - sum) weight that drops
    * to 0 once the sum passes 1.
    */
   private double[] speedSums;
   private double[] deltaSums;
   private double[] occupancySums;
   private double[] crossingSums;
   /**
    * Area of the largest first link among the routes; score divides each link's area by it.
    */
   private double largestArea;
   /**
    * Filled at construction by initFeatures: proximityScore into speedFeatures and edgeCost into
    * crossingFeatures.
    */
   private double[] speedFeatures;
   private double[] crossingFeatures;
   private Scorer fallbackScorer;

   public CostModel(Route[] routes, RoadMap map)
   {
      largestArea = maxAreaOf(routes);
      // indexEdges must run before the arrays are sized and before initFeatures, which reads slots
      // from indexByEdge.
      int edgeCount = indexEdges(routes);
      speedSums = new double[edgeCount];
      deltaSums = new double[edgeCount];
      occupancySums = new double[edgeCount];
      crossingSums = new double[edgeCount];
      speedFeatures = new double[edgeCount];
      crossingFeatures = new double[edgeCount];
      initFeatures(routes, map);
   }

   public double getDistanceWeight()
   {
      return distanceWeight;
   }

   public void setDistanceWeight(double distanceWeight)
   {
      this.distanceWeight = distanceWeight;
   }

   public double getRouteWeight()
   {
      return routeWeight;
   }

   public void setRouteWeight(double routeWeight)
   {
      this.routeWeight = routeWeight;
   }

   public double getTurnWeight()
   {
      return turnWeight;
   }

   public void setTurnWeight(double turnWeight)
   {
      this.turnWeight = turnWeight;
   }

   public double getBias()
   {
      return bias;
   }

   public void setBias(double bias)
   {
      this.bias = bias;
   }

   public double getCongestionWeight()
   {
      return congestionWeight;
   }

   public void setCongestionWeight(double congestionWeight)
   {
      this.congestionWeight = congestionWeight;
   }

   public double getCrossingWeight()
   {
      return crossingWeight;
   }

   public void setCrossingWeight(double crossingWeight)
   {
      this.crossingWeight = crossingWeight;
   }

   public double getTransferWeight()
   {
      return transferWeight;
   }

   public void setTransferWeight(double transferWeight)
   {
      this.transferWeight = transferWeight;
   }

   public double getOccupancyWeight()
   {
      return occupancyWeight;
   }

   public void setOccupancyWeight(double occupancyWeight)
   {
      this.occupancyWeight = occupancyWeight;
   }

   public double getLengthWeight()
   {
      return lengthWeight;
   }

   public void setLengthWeight(double lengthWeight)
   {
      this.lengthWeight = lengthWeight;
   }

   public double getBlendFactor()
   {
      return blendFactor;
   }

   public void setBlendFactor(double blendFactor)
   {
      // Clamps into [0, 1]: 1.4 stores 1 and -0.2 stores 0, so the blend in score stays a weighted
      // average.
      if (blendFactor < 0) {
         this.blendFactor = 0;
         return;
      }
      if (blendFactor > 1) {
         this.blendFactor = 1;
         return;
      }
      this.blendFactor = blendFactor;
   }

   public double score(Link link)
   {
      // Normalizer: every weight once, with the distance and turn weights scaled by the link's
      // factors just as speedTerm and occupancyTerm scale them, so a term whose sum is 0
      // contributes its full share.
      double totalWeight = distanceWeight * link.getDistanceFactor() + turnWeight * link.getTurnFactor() + crossingWeight + congestionWeight + bias + routeWeight + transferWeight + occupancyWeight + lengthWeight;
      // Only an exact zero returns early, which avoids dividing by zero below.
      if (totalWeight == 0) {
         return 0;
      }
      // Starts from the transfer value and the two fixed features, each multiplied by its weight.
      double adjusted = transferWeight * link.getTransferValue();
      int index = ((Integer)indexByEdge.get(link)).intValue();
      adjusted += crossingFeatures[index] * crossingWeight;
      adjusted += speedFeatures[index] * routeWeight;

      double oSum = occupancySums[index];
      // Example: an occupancy sum of 0.25 with turnWeight 1.5 and turn factor 2 gives 0.75 * 3 =
      // 2.25; any sum above 1 gives 0, while a sum below 0 gives more than the full weight.
      double occupancyTerm = oSum > 1 ? 0 : (1 - oSum) * turnWeight * link.getTurnFactor();

      oSum = speedSums[index];
      double speedTerm = oSum > 1 ? 0 : (1 - oSum) * distanceWeight * link.getDistanceFactor();

      oSum = deltaSums[index];
      // deltaSums can go negative because addDelta adds the after-minus-before overlap, which
      // lifts this term above occupancyWeight.
      double deltaTerm = oSum > 1 ? 0 : (1 - oSum) * occupancyWeight;

      oSum = crossingSums[index];
      double crossingTerm = oSum > 1 ? 0 : (1 - oSum) * lengthWeight;

      // Shorter owning routes give larger terms: a route of 4 links with congestionWeight 2 adds
      // 0.5.
      int edgeCount = ((Route)ownerByEdge.get(link)).getSegments().size();
      double countTerm = 1 / (double)edgeCount * congestionWeight;

      // Link area over the area maxAreaOf found, which only looks at first links, so this ratio
      // can exceed 1.
      double lengthTerm = link.getPose().getWidth() * link.getPose().getHeight() / largestArea * bias;

      adjusted = adjusted
         + occupancyTerm
         + speedTerm
         + deltaTerm
         + crossingTerm
         + countTerm
         + lengthTerm;
      double result = adjusted / totalWeight;

      // Blends only when a fallback is set and the factor is positive: fallback 0.8, own result
      // 0.4 and factor 0.1 give 0.08 + 0.36 = 0.44.
      if (fallbackScorer != null && blendFactor > 0) {
         result = fallbackScorer.score(link) * blendFactor + result * (1 - blendFactor);
      }
      return result;
   }

   /**
    * Measures how close the link's corners come to its control's target path, relative to the rule
    * distance. The smallest corner-to-segment distance d becomes 1 - abs(d - max(0, rule
    * distance)) / maxDistance, or 0 when that gap passes maxDistance. Example: d of 30 and a rule
    * distance of 10 give 1 - 20/100 = 0.8. Links without a Control signal score 0.
    */
   private double proximityScore(RoadMap map, Link link)
   {
      Signal signal = link.getSignal();
      if (signal instanceof Control) {
         Point[] corners = Pose.corners(link.getPose());
         double min = Double.MAX_VALUE;
         Control ctrl = (Control)signal;
         Edge to = resolveTarget(signal, map);
         PointCursor points = map.getPath(to).points();
         // Consecutive points form the segments; a path with one point yields none, min stays at
         // Double.MAX_VALUE and the method returns 0.
         Point prev = points.point();
         points.next();
         while (points.ok()) {
            Segment target = new Segment(prev, points.point());
            for (int i = 0; i < corners.length; i++) {
               double distance = Metrics.distance(target, corners[i]);
               if (distance < min) {
                  min = distance;
               }
            }
            prev = points.point();
            points.next();
         }
         min = Math.abs(min - Math.max(0, ctrl.getRules().getDistance()));
         if (min > maxDistance) {
            return 0;
         }
         return 1 - min / maxDistance;
      } else {
         return 0;
      }
   }

   /**
    * Total length of the edge's path, summed over its segments.
    */
   private double sumLengths(RoadMap map, Edge edge)
   {
      double sum = 0;
      Chain chain = map.getPath(edge);
      SegmentCursor segments = chain.segments();
      while (segments.ok()) {
         sum += segments.segment().length();
         segments.next();
      }
      return sum;
   }

   private static Edge resolveTarget(Signal src, RoadMap map)
   {
      return map.getEdge((Control)src);
   }

   /**
    * Chooses a scorer from the rule flags. The position flags (source, center, target) count as
    * uniform when all are on or all are off, and the three left-side flags likewise. Mixed
    * position flags use blockageScore, mixed side flags use overlapScore, both mixed average the
    * two, and both uniform give 1. Links without a Control signal cost 0.
    */
   private double edgeCost(RoadMap map, Link link)
   {
      Signal signal = link.getSignal();
      if (signal instanceof Control) {
         Control ctrl = (Control)signal;
         ControlRules rules = ctrl.getRules();
         Edge to = resolveTarget(signal, map);
         boolean hasPositive = rules.atSource() && rules.atCenter() && rules.atTarget();
         boolean hasNegative = !rules.atSource() && !rules.atCenter() && !rules.atTarget();
         boolean hasLeft = rules.isLeftShoulder() && rules.isLeftPriority() && rules.isLeftYield();
         boolean hasRight = !rules.isLeftShoulder() && !rules.isLeftPriority() && !rules.isLeftYield();
         boolean isCompound = !(hasPositive || hasNegative) && !(hasLeft || hasRight);
         if (isCompound) {
            return (blockageScore(map, to, link, rules) + overlapScore(map, to, link, rules)) * 0.5;
         }
         if (!(hasPositive || hasNegative)) {
            return blockageScore(map, to, link, rules);
         }
         if (!(hasLeft || hasRight)) {
            return overlapScore(map, to, link, rules);
         }
         return 1;
      } else {
         return 0;
      }
   }

   /**
    * Starts with a multiplier of 1 and returns 1 - multiplier. Any checked end of the target edge
    * within the margin of the link returns 1 at once; a farther end that is still under the
    * reference scales the multiplier by d / reference. Example: a reference of 100 and a source 50
    * away give 1 - 0.5 = 0.5. The center factor has no cap, so a far center can push the result
    * below 0.
    */
   private double blockageScore(RoadMap map, Edge target, Link approach, ControlRules rules)
   {
      // Reference is at least maxDistance or a fifth of the path length.
      final double pathShare = 0.2;
      double multiplier = 1;
      double edgeLength = sumLengths(map, target);
      double margin = distanceThreshold + Math.max(0, rules.getDistance());
      // A path of length 800 gives max(100, 160) = 160.
      double reference = Math.max(maxDistance, edgeLength * pathShare);
      Pose here = approach.getPose();
      if (rules.atSource()) {
         double d = Metrics.distance(map.getBox(target.source()), here);
         if (d <= margin) {
            return 1;
         }
         if (d < reference) {
            multiplier *= d / reference;
         }
      }
      if (rules.atTarget()) {
         double d = Metrics.distance(map.getBox(target.target()), here);
         if (d <= margin) {
            return 1;
         }
         if (d < reference) {
            multiplier *= d / reference;
         }
      }
      if (rules.atCenter()) {
         Chain chain = map.getPath(target);
         // Middle segment index is floor((points - 1) / 2): five points pick segment 2.
         Segment medial = chain.segment((int)Math.floor((chain.pointCount() - 1) * 0.5));
         multiplier *= Metrics.distance(here, Point.midpoint(medial.getStart(), medial.getEnd())) / reference;
      }
      return 1 - multiplier;
   }

   /**
    * For paths of more than one segment, keeps the best match among segments that are within
    * range, whose bounds meet the link's and whose turn is allowed: 1 when aligned with the link's
    * heading, 0.5 otherwise, and 0 when none qualify. A one-segment path is scored only on
    * isAllowedTurn.
    */
   private double overlapScore(RoadMap map, Edge target, Link approach, ControlRules rules)
   {
      Chain chain = map.getPath(target);
      if (chain.segmentCount() > 1) {
         double best = 0;
         // A rule distance of 10 gives a range of 11.02.
         double range = rules.getDistance() < 0 ? maxSpan : rules.getDistance() + tolerance * 2;
         SegmentCursor segments = chain.segments();
         while (segments.ok()) {
            Segment segment = segments.segment();
            double distance = Metrics.distance(approach.getPose(), segment);
            if (distance < range) {
               if (boxesOverlap(approach.getBounds(), segment) && isAllowedTurn(approach, segment)) {
                  if (headingAligned(segment, approach)) {
                     best = Math.max(best, 1);
                  } else {
                     best = Math.max(best, 0.5);
                  }
               }
            }
            segments.next();
         }
         return best;
      }
      return isAllowedTurn(approach, chain.segment(0)) ? 1 : 0;
   }

   /**
    * Interval test per axis: when the link's box starts first, touching counts; otherwise the
    * segment's box must reach strictly past it. A nearly horizontal segment (height under
    * tolerance) needs only the x test and a nearly vertical one only the y test, while any other
    * segment passes if either axis overlaps.
    */
   private static boolean boxesOverlap(Box route, Segment edge)
   {
      Box other = edge.getBounds();
      boolean horizontal = route.getX() < other.getX() ? route.getX() + route.getWidth() >= other.getX() : other.getX() + other.getWidth() > route.getX();
      boolean vertical = route.getY() < other.getY() ? route.getY() + route.getHeight() >= other.getY() : other.getY() + other.getHeight() > route.getY();
      if (other.getHeight() < tolerance) {
         return horizontal;
      }
      if (other.getWidth() < tolerance) {
         return vertical;
      }
      return horizontal || vertical;
   }

   /**
    * An up vector of (0, -1) always counts as aligned. Otherwise the up vector is turned a quarter
    * turn to (-upY, upX), and the segment must be parallel to it in either direction, with angles
    * within tolerance of 0, 180 or 360 degrees passing.
    */
   private static boolean headingAligned(Segment segment, Link approach)
   {
      Pose pose = approach.getPose();
      if (pose.getUpX() == 0 && pose.getUpY() == -1) {
         return true;
      }
      double angle = Angles.toDegrees(Vector.angle(segment.toVector(), new Vector(-pose.getUpY(), pose.getUpX())));
      return angle < tolerance || Math.abs(angle - 180) < tolerance || Math.abs(angle - 360) < tolerance;
   }

   /**
    * Any link without a Control signal is allowed. North means a negative delta y, and a segment
    * counts as straight while its delta x stays within tolerance.
    */
   private static boolean isAllowedTurn(Link approach, Segment segment)
   {
      if (!(approach.getSignal() instanceof Control)) {
         return true;
      }
      Control ctrl = (Control)approach.getSignal();
      ControlRules rules = ctrl.getRules();
      Pose pose = approach.getPose();
      Point at = pose.getAnchor();
      boolean north = segment.getDeltaY() < 0;
      boolean south = segment.getDeltaY() > 0;
      boolean west = segment.getDeltaX() < -tolerance;
      boolean east = segment.getDeltaX() > tolerance;
      boolean straight = !west && !east;
      boolean rightShoulder = rules.isRightShoulder();
      boolean rightPriority = rules.isRightPriority();
      boolean rightYield = rules.isRightYield();
      boolean leftShoulder = rules.isLeftShoulder();
      boolean leftPriority = rules.isLeftPriority();
      boolean leftYield = rules.isLeftYield();
      // A link that intersects the segment, tested with the margin -2 * tolerance, is decided by
      // the left yield flag alone.
      if (Pose.intersects(pose, segment, -tolerance * 2)) {
         return leftYield;
      }
      // For straight segments the answer depends on which side of the segment's start x the anchor
      // lies, per pair of left and right flags; with a right shoulder, heading north or south
      // flips the side.
      if (straight) {
         double offset = segment.getStart().getX();
         double atPoint = at.getX();
         return leftShoulder && rightPriority && atPoint < offset
            || leftShoulder && rightYield && atPoint > offset
            || leftShoulder && rightShoulder && south && atPoint < offset
            || leftShoulder && rightShoulder && north && atPoint > offset
            || leftPriority && rightPriority && atPoint > offset
            || leftPriority && rightYield && atPoint < offset
            || leftPriority && rightShoulder && south && atPoint > offset
            || leftPriority && rightShoulder && north && atPoint < offset;
      }
      // center is always the endpoint with the larger x and epicenter the smaller: westward
      // segments start at the east end and eastward ones end there.
      Point center = west ? segment.getStart() : segment.getEnd();
      Point epicenter = west ? segment.getEnd() : segment.getStart();
      // inner means the anchor lies on the positive side of the line from center to epicenter, as
      // orientation reports it.
      boolean inner = orientation(center.x, center.y, epicenter.x, epicenter.y, at.x, at.y) > 0;
      if (inner) {
         if (rightPriority && leftShoulder
            || rightYield && leftShoulder
            || (rightShoulder && west) && leftShoulder
            || (rightShoulder && east) && leftPriority) {
            return true;
         }
      } else {
         if (rightPriority && leftPriority
            || rightYield && leftPriority
            || (rightShoulder && west) && leftPriority
            || (rightShoulder && east) && leftShoulder) {
            return true;
         }
      }
      return false;
   }

   // Side of point (px, py) relative to the line from (sx, sy) to (ex, ey);
   // collinear points count as positive only beyond the end point.
   static int orientation(double sx, double sy, double ex, double ey, double px, double py)
   {
      // Shifts the coordinates so the start is the origin; ex, ey is then the direction and px, py
      // the point.
      ex -= sx;
      ey -= sy;
      px -= sx;
      py -= sy;
      // Cross product; with start (0,0), end (1,0) and point (0,1) it is 0 * 0 - 1 * 1 = -1.
      double orientation = px * ey - py * ex;
      if (orientation == 0) {
         // Collinear case: a negative dot product means the point is behind the start, giving -1.
         // A point between the ends, such as (0.5, 0) in the example above, gets a negative second
         // product and becomes 0, while (2, 0) gives 1.
         orientation = px * ex + py * ey;
         if (orientation > 0) {
            orientation = (px - ex) * ex + (py - ey) * ey;
            if (orientation < 0) {
               orientation = 0;
            }
         }
      }
      return orientation < 0 ? -1 : (orientation > 0 ? 1 : 0);
   }

   /**
    * Walks the routes in the same order as indexEdges, so each link's slot already exists.
    */
   private void initFeatures(Route[] routes, RoadMap map)
   {
      for (int i = 0; i < routes.length; i++) {
         EdgeSet edgeSet = routes[i].getSegments();
         ListCursor edges = edgeSet.cursor();
         while (edges.ok()) {
            Link next = (Link)edges.current();
            int offset = ((Integer)indexByEdge.get(next)).intValue();
            speedFeatures[offset] = proximityScore(map, next);
            crossingFeatures[offset] = edgeCost(map, next);
            edges.next();
         }
      }
   }

   /**
    * Numbers links 0, 1, 2 and onward across the routes in order and returns the count used to
    * size the arrays. A link in two routes keeps only its later slot and owner, and its earlier
    * slot is never read.
    */
   private int indexEdges(Route[] routes)
   {
      int counter = 0;
      for (int i = 0; i < routes.length; i++) {
         Route route = routes[i];
         ListCursor edges = route.getSegments().cursor();
         while (edges.ok()) {
            Link link = (Link)edges.current();
            indexByEdge.put(link, new Integer(counter++));
            ownerByEdge.put(link, route);
            edges.next();
         }
      }
      return counter;
   }

   /**
    * Adds the overlap of the link's pose with the footprint to the sum that score pairs with the
    * distance weight.
    */
   void addSpeed(Link link, Item node, Box footprint)
   {
      int slot = ((Integer)indexByEdge.get(link)).intValue();
      double overlap = Geometry.overlap(link.getPose(), footprint);
      speedSums[slot] += overlap;
   }

   /**
    * Uses the given anchor pose rather than the link's own, and shares crossingSums with
    * addCrossing and addPairPenalty.
    */
   void addDistance(Link link, Pose anchor, Box footprint)
   {
      int slot = ((Integer)indexByEdge.get(link)).intValue();
      double overlap = Geometry.overlap(anchor, footprint);
      crossingSums[slot] += overlap;
   }

   /**
    * Adds the change in overlap between the two footprints; a shrinking overlap makes the total
    * negative.
    */
   void addDelta(Link link, Item node, Box before, Box after)
   {
      int slot = ((Integer)indexByEdge.get(link)).intValue();
      Pose pose = link.getPose();
      double overlapBefore = Geometry.overlap(pose, before);
      double overlapAfter = Geometry.overlap(pose, after);
      deltaSums[slot] += overlapAfter - overlapBefore;
   }

   /**
    * Overlap with the segment counts half when the edge is the one the link's control resolves to
    * in the edge's own RoadMap.
    */
   void addOccupancy(Link link, Edge edge, Segment segment)
   {
      int slot = ((Integer)indexByEdge.get(link)).intValue();
      double area = Geometry.overlap(link.getPose(), segment);
      if (link.getSignal() != null && link.getSignal() instanceof Control) {
         Control ctrl = (Control)link.getSignal();
         if (edge.getGraph() != null && edge.getGraph() instanceof RoadMap && edge.equals(((RoadMap)edge.getGraph()).getEdge(ctrl))) {
            area /= 2;
         }
      }
      occupancySums[slot] += area;
   }

   /**
    * Control links add the full overlap, Yield links 0.33 of it, and any other signal adds
    * nothing.
    */
   void addCrossing(Link link, Pose anchor, Segment segment)
   {
      double area = Geometry.overlap(anchor, segment);
      int slot = ((Integer)indexByEdge.get(link)).intValue();
      if (link.getSignal() instanceof Control) {
         crossingSums[slot] += area;
         return;
      }
      if (link.getSignal() instanceof Yield) {
         crossingSums[slot] += area * 0.33;
      }
   }

   /**
    * Each side of a pair overlapping by more than 0.5 gains 0.1, so more than ten such pairs push
    * a sum past 1 on their own, which zeroes the crossing term in score.
    */
   void addPairPenalty(Link link, Link other, double overlap)
   {
      if (overlap > 0.5) {
         crossingSums[((Integer)indexByEdge.get(link)).intValue()] += 0.1;
         crossingSums[((Integer)indexByEdge.get(other)).intValue()] += 0.1;
      }
   }

   /**
    * Looks only at each route's first link and skips empty routes; with no links at all it returns
    * 0.
    */
   private double maxAreaOf(Route[] routes)
   {
      double largest = 0;
      for (int i = 0; i < routes.length; i++) {
         EdgeSet edges = routes[i].getSegments();
         if (!edges.isEmpty()) {
            Link first = (Link)edges.first();
            double area = first.getPose().getWidth() * first.getPose().getHeight();
            if (area > largest) {
               largest = area;
            }
         }
      }
      return largest;
   }

   /**
    * The fallback takes effect only while blendFactor is above 0.
    */
   public void setFallbackScorer(Scorer scorer)
   {
      fallbackScorer = scorer;
   }
}
