/*
 * Tests a registry that keeps named configurations and applies them to nodes. Each configuration
 * is a map from a part type to an implementation. The constructor fills one shared parts map with
 * a no-op handler under eX and a k0 decorator that logs "decorate". LoggedNode logs its dispose
 * and invalidate calls, so the log shows the order in which applying a configuration touches a
 * node. JUnit builds a new instance for each test, so the log, registry and map start fresh every
 * time.
 */
package app.table;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

import a.f.U;
import a.f.k0;

public class NodeRealizerRegistryTest {
  /**
   * Records decorator and node calls in the order they happen.
   */
  final List<String> log = new ArrayList<>();
  final NodeRealizerRegistry registry = new NodeRealizerRegistry(new ConstructorMarker());
  final eX handler = (flags, bounds) -> { };
  /**
   * The map comes from the registry itself and is filled in the constructor before any test
   * registers it.
   */
  final Map parts = registry.createMap();

  class LoggedNode extends RealizedNode {
    void dispose() {
      log.add("dispose");
    }

    void invalidate() {
      log.add("invalidate");
    }
  }

  public NodeRealizerRegistryTest() {
    parts.put(eX.class, handler);
    parts.put(k0.class, new k0() {
      public void apply(RealizedNode node) {
        log.add("decorate");
      }
    });
  }

  @Test
  public void registersAndAppliesConfigurations() {
    registry.register("A", parts);
    Set names = registry.getConfigurationNames();
    assertEquals(Set.of("A"), names);
    assertSame(handler, registry.getValue("A", eX.class));
    assertNull(registry.getValue("A", U.class));
    assertNull(registry.getValue("B", eX.class));

    RealizedNode node = new LoggedNode();
    registry.applyConfiguration(node, "A");
    // The second call adds nothing to the log, so applying the configuration the node already
    // carries is a no-op.
    registry.applyConfiguration(node, "A");
    assertEquals(Arrays.asList("decorate", "dispose", "invalidate"), log);

    // Registering the same name again, even with the same map, counts as a new configuration: the
    // next application logs three more entries, 3 + 3 = 6.
    registry.register("A", parts);
    registry.applyConfiguration(node, "A");
    assertEquals(6, log.size());

    // The name set fetched earlier is read-only but live, since removing "A" empties it.
    try {
      names.add("B");
      fail();
    } catch (UnsupportedOperationException expected) {
    }
    registry.removeConfiguration("A");
    assertTrue(names.isEmpty());
    try {
      registry.applyConfiguration(node, "A");
      fail();
    } catch (IllegalArgumentException e) {
      // The message ends with a colon and the quoted configuration name.
      assertTrue(e.getMessage().endsWith(": \"A\""));
    }
  }

  @Test
  public void initializeRealizesAnUnregisteredConfiguration() {
    RealizedNode node = new LoggedNode();
    // The static initialize applies parts under a name without adding that name to any registry.
    NodeRealizerRegistry.initialize(node, "X", parts);
    assertEquals("X", node.configuration.name);
    assertSame(handler, node.configuration.boundsHandler);
    assertEquals(Arrays.asList("decorate", "dispose", "invalidate"), log);
    assertTrue(registry.getConfigurationNames().isEmpty());

    // An empty map has no k0 part, so only dispose and invalidate are logged, with no decorate
    // entry.
    NodeRealizerRegistry.initialize(node, "Y", registry.createMap());
    assertEquals(Arrays.asList("decorate", "dispose", "invalidate", "dispose", "invalidate"), log);
  }
}
