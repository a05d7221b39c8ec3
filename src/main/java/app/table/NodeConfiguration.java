package app.table;

import a.f.*;

/**
 * A named set of node parts, one per part type; a part not given stays null.
 */
class NodeConfiguration {
  final String name;
  U realizerKey;
  fo styleSet;
  j7 borderStyle;
  fP fillStyle;
  fV shapeStyle;
  b6 labelStyle;
  fh portStyle;
  eX boundsHandler;
  I colorStyle;
  fY sizeStyle;
  kd viewportStyle;
  a.f.a.Y geometry;
  kj arrowStyle;
  k0 decorator;
  iY zOrderStyle;
  e4 contentStyle;
  fy extraStyle;

  NodeConfiguration(String name) {
    this.name = name;
  }
}
