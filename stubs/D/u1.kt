// Stands in for camera-pipe graph config overrides (renamed).
package D

class u1
