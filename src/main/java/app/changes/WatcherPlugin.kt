package app.changes

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel

/** The content-change watcher plugin: one event channel whose events list the changed contacts. */
class WatcherPlugin : FlutterPlugin {
    private var events: EventChannel? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        events = EventChannel(binding.binaryMessenger, "app.changes/events").apply {
            setStreamHandler(ChangeWatcher(binding.applicationContext))
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        events?.setStreamHandler(null)
    }
}
