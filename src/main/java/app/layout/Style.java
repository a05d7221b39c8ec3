package app.layout;

/**
 * The drawing style of an edge.
 */
public class Style {
}
