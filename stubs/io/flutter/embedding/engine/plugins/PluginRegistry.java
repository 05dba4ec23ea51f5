// Stand-in for the engine's plugin registry: attaches each added plugin to the engine once.
package io.flutter.embedding.engine.plugins;

import io.flutter.embedding.engine.FlutterEngine;
import java.util.LinkedHashMap;
import java.util.Map;

public class PluginRegistry {
    private final FlutterEngine engine;
    private final Map<Class<?>, FlutterPlugin> plugins = new LinkedHashMap<>();

    public PluginRegistry(FlutterEngine engine) {
        this.engine = engine;
    }

    public void add(FlutterPlugin plugin) {
        if (plugins.containsKey(plugin.getClass())) return;
        plugins.put(plugin.getClass(), plugin);
        plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(engine.getContext().getApplicationContext(), engine));
    }

    public FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass) {
        return plugins.get(pluginClass);
    }

    /** Detaches every plugin from the engine, as the engine does when it is destroyed. */
    public void removeAll() {
        for (FlutterPlugin plugin : plugins.values()) {
            plugin.onDetachedFromEngine(new FlutterPlugin.FlutterPluginBinding(engine.getContext().getApplicationContext(), engine));
        }
        plugins.clear();
    }
}
