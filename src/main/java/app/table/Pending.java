package app.table;

/**
 * Work left pending; it is active until closed.
 */
class Pending {
  private boolean active;

  Pending(boolean active) {
    this.active = active;
  }

  boolean isActive() {
    return active;
  }

  void close() {
    active = false;
  }
}
