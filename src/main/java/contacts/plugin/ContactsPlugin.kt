/*
 * Creates the contacts handlers on one shared single-thread executor and routes each channel call
 * by method name. Any name not in the routing map goes to ContactsHandler. The handlers are built
 * in onAttachedToEngine and get their activity binding in onAttachedToActivity, so the engine must
 * attach first. Activity results reach the first four handlers through one
 * ActivityResultDispatcher each. Permission results go straight to the PermissionDelegate.
 */
package contacts.plugin

import app.launcher.PermissionDelegate
import app.ringtone.RingtonePickHandler
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.Executors

/** The contacts plugin's entry: one channel whose methods go to the handlers, and their activity results. */
class ContactsPlugin : FlutterPlugin, ActivityAware {
    /**
     * The field is nullable so that detaching from the engine can clear the handler and drop the
     * channel.
     */
    private var channel: MethodChannel? = null
    /**
     * These lateinit handlers are only set in onAttachedToEngine. Reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var inserter: ContactInserter
    private lateinit var editor: ContactEditor
    private lateinit var picker: PickContactsHandler
    private lateinit var ringtonePicker: RingtonePickHandler
    private lateinit var launcher: UriLauncher
    private lateinit var permissions: PermissionDelegate

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        val context = binding.applicationContext
        // The same executor instance is passed to every handler created below.
        val executor = Executors.newSingleThreadExecutor()
        // Each activity-starting handler gets its own request code, 7301 to 7305, so results can
        // be told apart.
        inserter = ContactInserter(context, executor).apply { requestCode = 7301 }
        editor = ContactEditor(context, executor).apply { requestCode = 7302 }
        picker = PickContactsHandler(context, executor).apply { requestCode = 7303 }
        ringtonePicker = RingtonePickHandler(context, executor).apply { requestCode = 7304 }
        permissions = PermissionDelegate(context, executor).apply { requestCode = 7305 }
        launcher = UriLauncher(context, executor)
        val contacts = ContactsHandler(context, executor)
        // "openUri" and "view" share the launcher, which checks call.method to tell them apart.
        val handlers = mapOf(
            "insert" to inserter, "edit" to editor, "pick" to picker, "pickRingtone" to ringtonePicker,
            "openUri" to launcher, "view" to launcher, "requestPermission" to permissions,
        )
        channel = MethodChannel(binding.binaryMessenger, "com.lanvarix/contacts").apply {
            // A method missing from the map falls back to ContactsHandler, which answers
            // notImplemented for names it doesn't know.
            setMethodCallHandler { call, result -> (handlers[call.method] ?: contacts).onMethodCall(call, result) }
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel?.setMethodCallHandler(null)
        channel = null
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        inserter.activityBinding = binding
        editor.activityBinding = binding
        picker.activityBinding = binding
        ringtonePicker.activityBinding = binding
        launcher.activityBinding = binding
        permissions.activityBinding = binding
        // The dispatcher index follows list order: 0 inserter, 1 editor, 2 picker, 3
        // ringtonePicker.
        listOf(inserter, editor, picker, ringtonePicker).forEachIndexed { kind, handler -> binding.addActivityResultListener(ActivityResultDispatcher(handler, kind)) }
        binding.addRequestPermissionsResultListener(permissions)
    }

    override fun onDetachedFromActivityForConfigChanges() = onDetachedFromActivity()

    /**
     * Reattaching after a configuration change runs the full attach again with the new binding.
     */
    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) = onAttachedToActivity(binding)

    override fun onDetachedFromActivity() {}
}
