// Stands in for an SDK's logger (renamed); the SDK hands in the implementation.
package app.logging

import app.severity.Severity

interface Logger {
    fun log(message: String, severity: Severity, attributes: Map<*, *>?, first: Any?, second: Any?, third: Any?)
}
