package app.changes

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.provider.ContactsContract
import app.dispatch.TaskRunner
import app.hashing.ContentHasher
import io.flutter.plugin.common.EventChannel

/**
 * Watches the contacts: while Dart listens, each change that the contacts provider reports is checked
 * against the hashes stored at the last check (TaskRunner kind 21), and the changed ids reach Dart as
 * one event (kind 22).
 */
class ChangeWatcher(context: Context, private val uri: Uri = ContactsContract.Contacts.CONTENT_URI) : EventChannel.StreamHandler {
    @JvmField val hasher = lazy { ContentHasher(context.contentResolver, uri) }
    @JvmField var eventSink: EventChannel.EventSink? = null
    /** The hashes of the last check, kept across runs. */
    @JvmField val hashes = context.getSharedPreferences("app.changes", Context.MODE_PRIVATE)
    private val resolver = context.contentResolver
    val main = Handler(Looper.getMainLooper())
    /** The watcher's thread starts when Dart first listens. */
    private val worker by lazy { Handler(HandlerThread("change-watcher").apply { start() }.looper) }
    private val observer by lazy {
        object : ContentObserver(worker) {
            override fun onChange(selfChange: Boolean) = check()
        }
    }

    /**
     * Compares the content with the stored hashes on the watcher's thread, after the checks before it stored theirs.
     * Without the permission to read the content, the stream gets the error instead.
     */
    fun check() {
        worker.post {
            try {
                TaskRunner(21, this, HashMap(hashes.all)).run()
            } catch (e: SecurityException) {
                main.post { eventSink?.error("permission_denied", e.message, null) }
            }
        }
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        eventSink = events
        resolver.registerContentObserver(uri, true, observer)
        check()
    }

    override fun onCancel(arguments: Any?) {
        resolver.unregisterContentObserver(observer)
        eventSink = null
    }
}
