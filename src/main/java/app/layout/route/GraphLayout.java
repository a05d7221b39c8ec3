/*
 * Holds one static int that any code in this package can set.
 */
package app.layout.route;

class GraphLayout {
    static int flag;
}
