/*
 * Transfers state from a source object to a target: sync copies the flags, levels and mode, and
 * reset clears the target's flag.
 */
package app.table;

final class NodeStateSynchronizer implements Lifecycle {
  private final StateTarget source;
  private final StateTarget target;
  
  /**
   * The constructor takes the target first and the source second.
   */
  public NodeStateSynchronizer(StateTarget target, StateTarget source) {
    this.target = target;
    this.source = source;
  }
  
  public void reset() {
    target.setFlag(false);
  }
  
  public void sync() {
	  
    target.setFlag(source.getFlag());
    target.setLevel(source.getLevel());
    target.setMode(source.getMode());
    // Because these run after the primary values, the target ends up holding the source's
    // alternate flag and level.
    target.setFlag(source.getAltFlag());
    target.setLevel(source.getAltLevel());
  }
}
