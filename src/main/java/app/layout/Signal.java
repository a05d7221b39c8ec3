package app.layout;

/**
 * A label, placed by its model with its parameter.
 */
public interface Signal {
}
