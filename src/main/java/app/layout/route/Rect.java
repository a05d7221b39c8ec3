/*
 * Mutable holder of x, y, width and height values, stored without any checks.
 */
package app.layout.route;

final class Rect {
    double x;
    double y;
    double width;
    double height;

    public Rect(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
