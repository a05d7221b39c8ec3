/*
 * Empty package-private class with no fields or methods.
 */
package app.layout.route;

class AccessTag {
}
