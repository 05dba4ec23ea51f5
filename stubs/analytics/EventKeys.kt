// Stands in for PostHog's reserved event keys (renamed).
package analytics

object EventKeys {
    @JvmField
    val reserved = setOf("\$set", "\$set_once", "\$groups")
}
