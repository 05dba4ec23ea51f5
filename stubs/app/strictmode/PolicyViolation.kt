// Stand-in for androidx.fragment's strict-mode Violation.
package app.strictmode

open class PolicyViolation(message: String? = null) : RuntimeException(message)
