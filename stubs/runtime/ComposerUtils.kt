// Stands in for Compose runtime's updateChangedFlags (renamed).
package runtime

object ComposerUtils {
    // The low bit forces execution; the stable and changed bits carry over.
    @JvmStatic fun updateChangedFlags(flags: Int) = flags
}
