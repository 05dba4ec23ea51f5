package builders

import android.content.ContentProviderOperation

object ContactsBuilderUtil {
    /** Writes the resolved type to data2 and its custom label to data3. */
    fun applyTypeValues(builder: ContentProviderOperation.Builder, type: Pair<Int, String>) {
        builder.withValue("data2", type.first)
        builder.withValue("data3", type.second)
    }
}
