// Stands in for Moloco's lifecycle handler (renamed); a type only.
package events

interface LifecycleHandler
