// Stands in for a renamed activity-result holder: the parsed result.
package app.contracts

class SyncResult(@JvmField val value: Any?)
