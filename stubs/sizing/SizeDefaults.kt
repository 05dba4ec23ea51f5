// Stands in for an image loader's undefined dimension (renamed).
package sizing

import util.ContactsUtil

object SizeDefaults {
    @JvmField val unspecified: ContactsUtil = object : ContactsUtil() {
        override fun toString() = "Undefined"
    }
}
