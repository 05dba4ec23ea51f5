// Stands in for CameraX's use-case usage event (renamed); a type only.
package app.async

interface UsageEvent
