package a.f;

import app.table.RealizedNode;

/**
 * A configuration's decorator part: it is applied to a node when the configuration is realized.
 */
public class k0 {
  public void apply(RealizedNode node) {
  }
}
