/*
 * Adds one new instance of each bundled plugin to the engine's plugin registry, in the listed
 * order. Adding a plugin calls its onAttachedToEngine. Calling registerWith for another engine
 * creates separate instances for it.
 */
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

/** Attaches the plugins that the app bundles to the engine. */
public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new app.scanner.ScannerPlugin());
        flutterEngine.getPlugins().add(new app.clarity.flutter.ClarityPlugin());
        flutterEngine.getPlugins().add(new image.ImageCompressPlugin());
        flutterEngine.getPlugins().add(new contacts.plugin.ContactsPlugin());
        flutterEngine.getPlugins().add(new app.geocoding.GeocodingPlugin());
        flutterEngine.getPlugins().add(new app.sensor.SensorChannel());
        flutterEngine.getPlugins().add(new app.recorder.RecorderPlugin());
        flutterEngine.getPlugins().add(new app.changes.WatcherPlugin());
    }
}
