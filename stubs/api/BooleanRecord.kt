// Stands in for PostHog's API error (renamed): a failure with its HTTP status.
package api

class BooleanRecord(@JvmField val statusCode: Int, message: String) : RuntimeException(message)
