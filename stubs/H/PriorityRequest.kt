// Stands in for a camera-pipe request that goes before the others (renamed).
package H

interface PriorityRequest : QueuedRequest
