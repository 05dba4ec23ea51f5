// Stands in for a session-replay SDK's lock object (renamed).
package support

class Lock
