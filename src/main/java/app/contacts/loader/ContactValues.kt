package app.contacts.loader

import android.content.ContentValues

object ContactValues {
    /** Puts the value only when it is not null or blank. */
    fun putOptional(key: String, value: String?, values: ContentValues) {
        if (!value.isNullOrBlank()) values.put(key, value)
    }

    /**
     * Writes the type to data2. The label goes to data3 when it is not empty and, where a custom type
     * is given, only for that type.
     */
    fun putLabel(values: ContentValues, type: Int, label: String, customType: Int?) {
        values.put("data2", type)
        if (label.isNotEmpty() && (customType == null || type == customType)) values.put("data3", label)
    }
}
