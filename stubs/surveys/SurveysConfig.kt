// Stand-in for PostHog Android's config as the surveys integration reads it (renamed): its logger.
package surveys

import com.posthog.internal.PostHogLogger

class SurveysConfig(@JvmField val logger: PostHogLogger)
