// Stands in for media3's BehindLiveWindowException (renamed).
package source

import java.io.IOException

class BehindLiveWindowException : IOException()
