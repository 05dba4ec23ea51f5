/*
 * Routes an activity result back to the handler that launched the activity, and `kind` picks that
 * handler: 0 is contact insert, 1 is contact edit, 2 is contact pick and any other value is a
 * ringtone pick. Each branch first checks the request code against the handler's own code. It then
 * takes the handler's pending result and clears it, so only one reply goes out. Finally it answers
 * directly, or passes the rest of the work to the handler's executor.
 */
package contacts.plugin

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import app.async.ActionRunnable
import app.base.BaseMethodHandler
import app.compat.ParcelableExtras
import app.ringtone.RingtonePickHandler
import io.flutter.plugin.common.PluginRegistry

/**
 * `handler` is cast to the class that `kind` selects, so a handler that does not match its kind
 * throws ClassCastException on the first result that reaches it.
 */
class ActivityResultDispatcher(val handler: BaseMethodHandler, val kind: Int) : PluginRegistry.ActivityResultListener {
    /**
     * A foreign request code returns false, so other listeners can still claim the result. A
     * matching code always returns true, even when no result is pending and no reply is sent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): Boolean = when (kind) {
        0 -> with(handler as ContactInserter) {
            if (requestCode != this.requestCode) false else {
                val result = pendingResult
                if (result != null) {
                    // Clearing before replying means a repeated callback finds null and sends
                    // nothing a second time.
                    pendingResult = null
                    val photo = pendingPhoto
                    pendingPhoto = null
                    val uri = intent?.data
                    // ContentUris.parseId reads the trailing number of the returned URI. A URI
                    // ending in 42 sends "42" and the held photo to ActionRunnable with code 3. A
                    // cancel, or a result with no URI, replies null, and the held photo is
                    // dropped.
                    if (resultCode == Activity.RESULT_OK && uri != null) executor.execute(ActionRunnable(3, this, result, ContentUris.parseId(uri).toString(), photo)) else replyResult(result, null)
                }
                true
            }
        }
        1 -> with(handler as ContactEditor) {
            if (requestCode != this.requestCode) false else {
                val result = pendingResult
                if (result != null) {
                    pendingResult = null
                    val uri = intent?.data
                    if (resultCode == Activity.RESULT_OK && uri != null) replyResult(result, ContentUris.parseId(uri).toString()) else replyResult(result, null)
                }
                true
            }
        }
        2 -> with(handler as PickContactsHandler) {
            if (requestCode != this.requestCode) false else {
                val result = pendingResult
                if (result != null) {
                    // The selection is copied before the field is reset to empty, so the runnable
                    // keeps this pick's set while a later pick starts clean.
                    val selected = this.selected
                    pendingResult = null
                    this.selected = emptySet()
                    val uri = intent?.data
                    if (resultCode == Activity.RESULT_OK && uri != null) executor.execute(PickedContactRunnable(selected, this, result, ContentUris.parseId(uri).toString(), uri, 0)) else replyResult(result, null)
                }
                true
            }
        }
        else -> with(handler as RingtonePickHandler) {
            if (requestCode != this.requestCode) false else {
                val result = pendingResult
                if (result != null) {
                    pendingResult = null
                    val selected =
                        if (resultCode == Activity.RESULT_OK) {
                            if (intent != null) {
                                val uri: Uri? =
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ParcelableExtras.pickedRingtoneUri(intent)
                                    else intent.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
                                uri?.toString()
                            } else null
                        } else null
                    // A cancel, a missing intent or a missing picked URI all reply null; otherwise
                    // the reply is the URI as a string.
                    replyResult(result, selected)
                }
                true
            }
        }
    }
}
