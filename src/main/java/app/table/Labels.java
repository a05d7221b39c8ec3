/*
 * An enum with one constant, SELECTION_ACTION, and no other members.
 */
package app.table;

enum Labels
{
    SELECTION_ACTION
}
