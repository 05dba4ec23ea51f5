// Stand-in for an SDK feature gate (renamed): asks its checker about an API level.
package feature

class FeatureGate(@JvmField val checker: FeatureChecker)
