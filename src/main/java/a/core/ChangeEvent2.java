/*
 * Wraps one object given at construction and returns that same reference from getValue.
 */
package a.core;

public class ChangeEvent2 {
  private final Object value;

  public ChangeEvent2(Object value) {
    this.value = value;
  }

  public Object getValue() {
    return value;
  }
}
