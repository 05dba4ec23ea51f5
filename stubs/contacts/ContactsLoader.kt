// Stand-in for a renamed contacts loader that a lazy creates from a content resolver.
package contacts

import android.content.ContentResolver

class ContactsLoader(@JvmField val resolver: ContentResolver) {
    companion object {
        @JvmStatic
        fun load(resolver: ContentResolver): ContactsLoader = ContactsLoader(resolver)
    }
}
