// Stands in for a second copy of the BehindLiveWindowException (renamed).
package playback

import java.io.IOException

class LiveWindowException : IOException()
