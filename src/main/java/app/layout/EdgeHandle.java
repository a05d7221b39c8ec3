package app.layout;

/**
 * The handle a GraphView gives for an edge, one per edge.
 */
public class EdgeHandle {
}
