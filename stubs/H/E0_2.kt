// Stands in for a camera-pipe close request (renamed).
package H

interface E0_2
