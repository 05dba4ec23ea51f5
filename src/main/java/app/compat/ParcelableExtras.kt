/*
 * Reads the picked ringtone's URI from a ringtone picker's result intent, or null.
 */
package app.compat

import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri

object ParcelableExtras {
    fun pickedRingtoneUri(intent: Intent): Uri? = intent.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri::class.java)
}
