// Stands in for a camera-pipe queued camera request (renamed).
package H

interface QueuedRequest
