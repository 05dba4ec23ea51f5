// Stands in for an image loader's pixel dimension (renamed).
package sizing

import util.ContactsUtil

data class PixelSize(val px: Int) : ContactsUtil()
