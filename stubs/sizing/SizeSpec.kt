// Stands in for an image loader's size (renamed).
package sizing

import util.ContactsUtil

data class SizeSpec(val width: ContactsUtil, val height: ContactsUtil) {
    companion object {
        @JvmField val Unspecified = SizeSpec(SizeDefaults.unspecified, SizeDefaults.unspecified)
    }
}
