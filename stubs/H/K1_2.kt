// Stands in for a camera-pipe active-camera observer (renamed); e.e is its event channel.
package H

class K1_2(@JvmField val e: Events) {
    class Events(@JvmField val e: Any?)
}
