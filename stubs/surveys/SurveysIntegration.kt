// Stand-in for PostHog Android's surveys integration (renamed): its config and context.
package surveys

import android.content.Context

class SurveysIntegration(@JvmField val context: Context, @JvmField val config: SurveysConfig)
