/*
 * Empty package-private class with no fields, methods or constructors.
 */
package app.layout;

class LayoutPlaceholder {
}
