package app.table;

/**
 * A node drawn from a configuration. The static fields cache the part types, loaded on first use.
 * Subclasses release their drawing state in dispose and redraw in invalidate.
 */
public class RealizedNode {
  static Class realizerKeyClass;
  static Class styleSetClass;
  static Class borderStyleClass;
  static Class fillStyleClass;
  static Class shapeStyleClass;
  static Class labelStyleClass;
  static Class portStyleClass;
  static Class boundsHandlerClass;
  static Class colorStyleClass;
  static Class sizeStyleClass;
  static Class viewportStyleClass;
  static Class geometryClass;
  static Class arrowStyleClass;
  static Class decoratorClass;
  static Class zOrderStyleClass;
  static Class contentStyleClass;
  static Class extraStyleClass;

  NodeConfiguration configuration;

  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  void dispose() {
  }

  void invalidate() {
  }
}
