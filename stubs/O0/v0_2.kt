// Stands in for Compose's Recomposer.State (renamed).
package O0

enum class v0_2 { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }
