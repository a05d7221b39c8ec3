package app.layout;

/**
 * The layout object of an edge, one per edge of a LayoutGraph.
 */
public class EdgeGeometry {
}
