// Stands in for PostHog's session replay integration (renamed): holds what it is built from.
package integration

import android.content.Context
import config.ReplayConfig
import platform.Dependencies

class ReplayIntegration(@JvmField val context: Context, @JvmField val config: ReplayConfig, @JvmField val dependencies: Dependencies)
