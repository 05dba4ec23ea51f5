// Stands in for a camera-pipe graph state callback (renamed).
package T

class a0_2
