/*
 * Declares two hooks, reset and sync, each without arguments or result.
 */
package app.table;

interface Lifecycle {
  void reset();

  void sync();
}
