// Stand-in for the camera library's renamed session resources: released once under their lock.
package app.camera

class SessionResources(@JvmField val owner: Owner) {
    class Owner(@JvmField val handleRef: java.util.concurrent.atomic.AtomicReference<Any?>)

    @JvmField val lock = Any()
    @JvmField var released = false
}
