// Stand-in for CameraX's video recorder internals (renamed): the encoder session's ready and released future resolvers.
package recorder

class SessionUpdater(@JvmField val session: work.WorkDatabaseAccess, @JvmField val kind: Int)
