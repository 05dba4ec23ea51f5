package longcallbacks

import android.util.Log

/** Answers the removeStrongReference call that tells Dart the instance [identifier] is gone: a failure is logged. */
class LongCallback(private val identifier: Long, private val kind: Int) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        if (result.isFailure) Log.e("GeocodingInstances", "Failed to remove Dart strong reference with identifier: $identifier")
    }
}
