package app.layout.filter;

/**
 * The layouter whose filters and mappers this package holds.
 */
class PartialLayouter {
}
