/*
 * Keeps named node configurations, each assembled from a map of parts keyed by their Class, and
 * attaches them to nodes. register builds and stores a configuration, getValue reads one part back
 * by type, and applyConfiguration attaches a stored configuration to a node and re-realizes it.
 * Part classes are resolved lazily through static class fields on RealizedNode, and lookup and
 * construction share them. Realizing a node applies the configuration's decorator, if there is
 * one, and then disposes and invalidates the node.
 */
package app.table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import a.f.*;

public final class NodeRealizerRegistry {
  /**
   * Maps a configuration name to its NodeConfiguration; a later register with the same name
   * replaces the earlier entry.
   */
  Map configurations;
  /**
   * Live read-only view of the map's keys, so names added by register or dropped by
   * removeConfiguration show up at once, and callers cannot change the map through it.
   */
  Set configurationNames;
  /**
   * Built with no parts and never put into the configurations map, so getConfiguration("DEFAULT")
   * throws unless that name has been registered.
   */
  private final NodeConfiguration defaultConfiguration;
  private static final long KEY = PackedKey.of(-2675906706755517217L, 7959170989173622844L, null).mix(141634727021345L);
  
  /**
   * Returns an empty map for the caller to fill with part objects keyed by their Class before
   * passing it to register.
   */
  public Map createMap() {
    return new HashMap();
  }
  
  /**
   * Nodes already holding a replaced configuration keep their old object until applyConfiguration
   * is called for them again.
   */
  public void register(String name, Map map) {
    NodeConfiguration nodeConfiguration = createConfiguration(name, map);
    configurations.put(name, nodeConfiguration);
  }
  
  // Returns the part of the named configuration that is stored for the given type.
  public Object getValue(String name, Class type) {
    long key = KEY ^ 0x4fbe7f36dd49L;
    NodeConfiguration nodeConfiguration = (NodeConfiguration)configurations.get(name);
    // An unknown name yields null here, whereas getConfiguration throws for it.
    if (nodeConfiguration == null) return null;
    // Each branch compares by identity against a class loaded on first use and cached in a
    // RealizedNode static field, so a subclass of a part type never matches; for example, passing
    // String.class falls through every branch and returns null.
    if (type == ((RealizedNode.realizerKeyClass == null) 
      ? (RealizedNode.realizerKeyClass = RealizedNode.loadClass("a.f.U")) 
      : RealizedNode.realizerKeyClass)) return nodeConfiguration.realizerKey;
    if (type == ((RealizedNode.styleSetClass == null) 
      ? (RealizedNode.styleSetClass = RealizedNode.loadClass("a.f.fo")) 
      : RealizedNode.styleSetClass)) return nodeConfiguration.styleSet;
    if (type == ((RealizedNode.borderStyleClass == null) 
      ? (RealizedNode.borderStyleClass = RealizedNode.loadClass("a.f.j7")) 
      : RealizedNode.borderStyleClass)) return nodeConfiguration.borderStyle;
    if (type == ((RealizedNode.fillStyleClass == null) 
      ? (RealizedNode.fillStyleClass = RealizedNode.loadClass("a.f.fP")) 
      : RealizedNode.fillStyleClass)) return nodeConfiguration.fillStyle;
    if (type == ((RealizedNode.shapeStyleClass == null) 
      ? (RealizedNode.shapeStyleClass = RealizedNode.loadClass("a.f.fV")) 
      : RealizedNode.shapeStyleClass)) return nodeConfiguration.shapeStyle;
    if (type == ((RealizedNode.labelStyleClass == null) 
      ? (RealizedNode.labelStyleClass = RealizedNode.loadClass("a.f.b6")) 
      : RealizedNode.labelStyleClass)) return nodeConfiguration.labelStyle;
    if (type == ((RealizedNode.portStyleClass == null) 
      ? (RealizedNode.portStyleClass = RealizedNode.loadClass("a.f.fh")) 
      : RealizedNode.portStyleClass)) return nodeConfiguration.portStyle;
    if (type == ((RealizedNode.boundsHandlerClass == null) 
      ? (RealizedNode.boundsHandlerClass = RealizedNode.loadClass("app.table.eX")) 
      : RealizedNode.boundsHandlerClass)) return nodeConfiguration.boundsHandler;
    if (type == ((RealizedNode.colorStyleClass == null) 
      ? (RealizedNode.colorStyleClass = RealizedNode.loadClass("a.f.I")) 
      : RealizedNode.colorStyleClass)) return nodeConfiguration.colorStyle;
    if (type == ((RealizedNode.sizeStyleClass == null) 
      ? (RealizedNode.sizeStyleClass = RealizedNode.loadClass("a.f.fY")) 
      : RealizedNode.sizeStyleClass)) return nodeConfiguration.sizeStyle;
    if (type == ((RealizedNode.viewportStyleClass == null) 
      ? (RealizedNode.viewportStyleClass = RealizedNode.loadClass("a.f.kd")) 
      : RealizedNode.viewportStyleClass)) return nodeConfiguration.viewportStyle;
    if (type == ((RealizedNode.geometryClass == null) 
      ? (RealizedNode.geometryClass = RealizedNode.loadClass("a.f.a.Y")) 
      : RealizedNode.geometryClass)) return nodeConfiguration.geometry;
    if (type == ((RealizedNode.arrowStyleClass == null) 
      ? (RealizedNode.arrowStyleClass = RealizedNode.loadClass("a.f.kj")) 
      : RealizedNode.arrowStyleClass)) return nodeConfiguration.arrowStyle;
    if (type == ((RealizedNode.decoratorClass == null) 
      ? (RealizedNode.decoratorClass = RealizedNode.loadClass("a.f.k0")) 
      : RealizedNode.decoratorClass)) return nodeConfiguration.decorator;
    if (type == ((RealizedNode.zOrderStyleClass == null) 
      ? (RealizedNode.zOrderStyleClass = RealizedNode.loadClass("a.f.iY")) 
      : RealizedNode.zOrderStyleClass)) return nodeConfiguration.zOrderStyle;
    if (type == ((RealizedNode.contentStyleClass == null) 
      ? (RealizedNode.contentStyleClass = RealizedNode.loadClass("a.f.e4")) 
      : RealizedNode.contentStyleClass)) return nodeConfiguration.contentStyle;
    if (type == ((RealizedNode.extraStyleClass == null) 
      ? (RealizedNode.extraStyleClass = RealizedNode.loadClass("a.f.fy")) 
      : RealizedNode.extraStyleClass)) return nodeConfiguration.extraStyle;
    return null;
  }
  
  /**
   * Returned as is; the default configuration is not reachable by name through the configurations
   * map.
   */
  NodeConfiguration getDefaultConfiguration() {
    return defaultConfiguration;
  }
  
  NodeConfiguration getConfiguration(String name) {
    long key = KEY ^ 0x6b7e9c5dc49cL;
    NodeConfiguration nodeConfiguration = (NodeConfiguration)configurations.get(name);
    // A missing name fails fast with the name quoted in the message, instead of leaving a null
    // configuration on a node.
    if (nodeConfiguration == null)
      throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + name + "\"");
    return nodeConfiguration;
  }
  
  public void applyConfiguration(RealizedNode realizedNode, String name) {
    NodeConfiguration nodeConfiguration = getConfiguration(name);
    // The comparison is by identity, so applying the name a node already uses does nothing, while
    // a configuration re-registered under that name is a new object and triggers a fresh realize.
    if (realizedNode.configuration != nodeConfiguration) {
      realizedNode.configuration = nodeConfiguration;
      realize(realizedNode);
    }
  }
  
  public Set getConfigurationNames() {
    return configurationNames;
  }
  
  /**
   * Nodes that already use the removed configuration keep their reference; only the name lookup
   * and the names view lose it.
   */
  public void removeConfiguration(String name) {
    configurations.remove(name);
  }
  
  /**
   * Requires the node's configuration to be set; a null decorator is skipped, and disposal and
   * invalidation always follow so that the node rebuilds with the new parts.
   */
  static void realize(RealizedNode realizedNode) {
    k0 nodeDecorator = realizedNode.configuration.decorator;
    if (nodeDecorator != null)
      nodeDecorator.apply(realizedNode);
    realizedNode.dispose();
    realizedNode.invalidate();
  }
  
  /**
   * The configuration built here is given only to this node and is not registered under the name.
   */
  static void initialize(RealizedNode realizedNode, String name, Map map) {
    realizedNode.configuration = createConfiguration(name, map);
    realize(realizedNode);
  }
  
  // Builds a configuration from the map entries keyed by each part's type.
  private static NodeConfiguration createConfiguration(String name, Map map) {
    long key = KEY ^ 0x33e0edd1bcc0L;
    NodeConfiguration nodeConfiguration = new NodeConfiguration(name);
    // A part missing from the map leaves its field null, and a value of the wrong type fails with
    // ClassCastException at the cast; a map holding only a fill-style entry gives a configuration
    // with just fillStyle set.
    nodeConfiguration.realizerKey = (U)map.get((RealizedNode.realizerKeyClass == null) 
      ? (RealizedNode.realizerKeyClass = RealizedNode.loadClass("a.f.U")) 
      : RealizedNode.realizerKeyClass);
    nodeConfiguration.styleSet = (fo)map.get((RealizedNode.styleSetClass == null) 
      ? (RealizedNode.styleSetClass = RealizedNode.loadClass("a.f.fo")) 
      : RealizedNode.styleSetClass);
    nodeConfiguration.borderStyle = (j7)map.get((RealizedNode.borderStyleClass == null) 
      ? (RealizedNode.borderStyleClass = RealizedNode.loadClass("a.f.j7")) 
      : RealizedNode.borderStyleClass);
    nodeConfiguration.fillStyle = (fP)map.get((RealizedNode.fillStyleClass == null) 
      ? (RealizedNode.fillStyleClass = RealizedNode.loadClass("a.f.fP")) 
      : RealizedNode.fillStyleClass);
    nodeConfiguration.shapeStyle = (fV)map.get((RealizedNode.shapeStyleClass == null) 
      ? (RealizedNode.shapeStyleClass = RealizedNode.loadClass("a.f.fV")) 
      : RealizedNode.shapeStyleClass);
    nodeConfiguration.labelStyle = (b6)map.get((RealizedNode.labelStyleClass == null) 
      ? (RealizedNode.labelStyleClass = RealizedNode.loadClass("a.f.b6")) 
      : RealizedNode.labelStyleClass);
    nodeConfiguration.portStyle = (fh)map.get((RealizedNode.portStyleClass == null) 
      ? (RealizedNode.portStyleClass = RealizedNode.loadClass("a.f.fh")) 
      : RealizedNode.portStyleClass);
    nodeConfiguration.boundsHandler = (eX)map.get((RealizedNode.boundsHandlerClass == null) 
      ? (RealizedNode.boundsHandlerClass = RealizedNode.loadClass("app.table.eX")) 
      : RealizedNode.boundsHandlerClass);
    nodeConfiguration.colorStyle = (I)map.get((RealizedNode.colorStyleClass == null) 
      ? (RealizedNode.colorStyleClass = RealizedNode.loadClass("a.f.I")) 
      : RealizedNode.colorStyleClass);
    nodeConfiguration.sizeStyle = (fY)map.get((RealizedNode.sizeStyleClass == null) 
      ? (RealizedNode.sizeStyleClass = RealizedNode.loadClass("a.f.fY")) 
      : RealizedNode.sizeStyleClass);
    nodeConfiguration.viewportStyle = (kd)map.get((RealizedNode.viewportStyleClass == null) 
      ? (RealizedNode.viewportStyleClass = RealizedNode.loadClass("a.f.kd")) 
      : RealizedNode.viewportStyleClass);
    nodeConfiguration.geometry = (a.f.a.Y)map.get((RealizedNode.geometryClass == null) 
      ? (RealizedNode.geometryClass = RealizedNode.loadClass("a.f.a.Y")) 
      : RealizedNode.geometryClass);
    nodeConfiguration.arrowStyle = (kj)map.get((RealizedNode.arrowStyleClass == null) 
      ? (RealizedNode.arrowStyleClass = RealizedNode.loadClass("a.f.kj")) 
      : RealizedNode.arrowStyleClass);
    // This is the part that realize applies to a node before disposing it.
    nodeConfiguration.decorator = (k0)map.get((RealizedNode.decoratorClass == null) 
      ? (RealizedNode.decoratorClass = RealizedNode.loadClass("a.f.k0")) 
      : RealizedNode.decoratorClass);
    nodeConfiguration.zOrderStyle = (iY)map.get((RealizedNode.zOrderStyleClass == null) 
      ? (RealizedNode.zOrderStyleClass = RealizedNode.loadClass("a.f.iY")) 
      : RealizedNode.zOrderStyleClass);
    nodeConfiguration.contentStyle = (e4)map.get((RealizedNode.contentStyleClass == null) 
      ? (RealizedNode.contentStyleClass = RealizedNode.loadClass("a.f.e4")) 
      : RealizedNode.contentStyleClass);
    nodeConfiguration.extraStyle = (fy)map.get((RealizedNode.extraStyleClass == null) 
      ? (RealizedNode.extraStyleClass = RealizedNode.loadClass("a.f.fy")) 
      : RealizedNode.extraStyleClass);
    return nodeConfiguration;
  }
  
  /**
   * Instances start with an empty map; outside code creates them through the ConstructorMarker
   * constructor.
   */
  private NodeRealizerRegistry() {
    long key = KEY ^ 0x2beeda870520L;
    defaultConfiguration = new NodeConfiguration("DEFAULT");
    configurations = new HashMap();
    // The view is made once over the map's key set, and it stays valid because the map object is
    // never replaced.
    configurationNames = Collections.unmodifiableSet(configurations.keySet());
  }
  
  NodeRealizerRegistry(ConstructorMarker constructorMarker) {
    this();
  }
}
