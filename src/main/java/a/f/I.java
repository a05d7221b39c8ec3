/*
 * Declares an empty public class with no fields or methods beyond the default constructor.
 */
package a.f;

public class I {
}
