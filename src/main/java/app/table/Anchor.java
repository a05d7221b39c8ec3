package app.table;

/**
 * Where a dragged edge is attached.
 */
class Anchor
{
}
