// Stands in for a camera-pipe active camera (renamed).
package H

class c_2
