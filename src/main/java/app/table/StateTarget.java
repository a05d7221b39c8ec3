/*
 * Holds a node's state: flag, level and mode can be changed later, while the alternative flag and
 * level are fixed when the object is built. Accessors read and write fields without checks.
 */
package app.table;

/**
 * A node's state: flag, level and mode, plus an alternative flag and level.
 */
class StateTarget {
  private boolean flag;
  private int level;
  private int mode;
  /**
   * Final and without setters, so these keep their constructor values.
   */
  private final boolean altFlag;
  private final int altLevel;

  StateTarget(boolean flag, int level, int mode, boolean altFlag, int altLevel) {
    this.flag = flag;
    this.level = level;
    this.mode = mode;
    this.altFlag = altFlag;
    this.altLevel = altLevel;
  }

  boolean getFlag() {
    return flag;
  }

  void setFlag(boolean flag) {
    this.flag = flag;
  }

  int getLevel() {
    return level;
  }

  void setLevel(int level) {
    this.level = level;
  }

  int getMode() {
    return mode;
  }

  void setMode(int mode) {
    this.mode = mode;
  }

  boolean getAltFlag() {
    return altFlag;
  }

  int getAltLevel() {
    return altLevel;
  }
}
