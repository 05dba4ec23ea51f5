// Stands in for a camera-pipe graph event (renamed).
package K

interface Event
