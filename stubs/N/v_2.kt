// Stands in for a camera-pipe owner (renamed) matched against items.
package N

class v_2
