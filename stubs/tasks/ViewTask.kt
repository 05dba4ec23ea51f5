// Stands in for PostHog's merged replay view lambdas (renamed); tag 4 is the per-view check, here whether the view is shown.
package tasks

import android.view.View
import replay.ReplayRecorder

class ViewTask(@JvmField val tag: Int, @JvmField val recorder: ReplayRecorder, @JvmField val view: View) : () -> Any? {
    override fun invoke(): Any? = view.isShown
}
