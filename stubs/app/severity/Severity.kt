// Stands in for an SDK's log severity (renamed); a type only.
package app.severity

open class Severity
