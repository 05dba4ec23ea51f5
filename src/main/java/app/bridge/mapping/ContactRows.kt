/*
 * Converts each kind of contact row to and from the plain maps exchanged with Dart. Every row
 * class pairs a toJson, which lists its fields and goes through json() to add the metadata entry,
 * with a companion fromJson that reads the same keys back through the private helpers label,
 * metadata and text. A missing or wrongly typed value becomes null, an empty string for required
 * text, or the label and metadata defaults. ContactPhoto is only written out, and its merge
 * combines two photos part by part.
 */
package app.bridge.mapping

import A5.ContactValueLabel

/** The rows of a contact, as Dart sends and receives them. */
private fun label(map: Map<*, *>) = (map["label"] as? Map<*, *>)?.let { DispatchReference(1)(it) as ContactValueLabel } ?: ContactValueLabel("custom")

/**
 * Null when the map has no nested "metadata" map; otherwise that map is converted by
 * DispatchReference(3) and cast to ContactDataValue.
 */
private fun metadata(map: Map<*, *>) = (map["metadata"] as? Map<*, *>)?.let { DispatchReference(3)(it) as ContactDataValue }

/**
 * A value that is missing or is not a String reads as null, so a number stored under a text key is
 * dropped.
 */
private fun Map<*, *>.text(key: String) = this[key] as? String

/**
 * The "metadata" key is always present in the result, null when there is no metadata, and it is
 * added after the row's own pairs.
 */
private fun json(metadata: ContactDataValue?, vararg pairs: Pair<String, Any?>) =
    mapOf(*pairs) + ("metadata" to metadata?.let { FieldSelector(0)(it) })

data class ContactStructure(
    val displayName: String? = null,
    val givenName: String? = null,
    val familyName: String? = null,
    val middleName: String? = null,
    val prefix: String? = null,
    val suffix: String? = null,
    val phoneticGiven: String? = null,
    val phoneticMiddle: String? = null,
    val phoneticFamily: String? = null,
    val nickname: String? = null,
    val metadata: ContactDataValue? = null,
) {
    fun toJson() = json(metadata, "displayName" to displayName, "given" to givenName, "family" to familyName, "middle" to middleName, "prefix" to prefix, "suffix" to suffix,
        "phoneticGiven" to phoneticGiven, "phoneticMiddle" to phoneticMiddle, "phoneticFamily" to phoneticFamily, "nickname" to nickname)

    companion object {
        // The arguments are positional and all Strings, so they must stay in the constructor's
        // order; the keys "given", "family" and "middle" differ from the field names.
        fun fromJson(m: Map<*, *>) = ContactStructure(m.text("displayName"), m.text("given"), m.text("family"), m.text("middle"), m.text("prefix"), m.text("suffix"),
            m.text("phoneticGiven"), m.text("phoneticMiddle"), m.text("phoneticFamily"), m.text("nickname"), metadata(m))
    }
}

/**
 * Another name for ContactStructure, not a separate type.
 */
typealias ContactNameRow = ContactStructure

/**
 * As a data class holding arrays, its equals and hashCode compare the arrays by reference, not by
 * content.
 */
data class ContactPhoto(val thumbnail: ByteArray?, val fullPhoto: ByteArray? = null) {
    /** This photo's parts win; the other photo fills the missing ones. */
    fun merge(other: ContactPhoto) = ContactPhoto(thumbnail ?: other.thumbnail, fullPhoto ?: other.fullPhoto)

    /**
     * Unlike the other rows it has no metadata entry, and the byte arrays are put in the map as
     * they are.
     */
    fun toJson() = mapOf("thumbnail" to thumbnail, "fullPhoto" to fullPhoto)
}

data class ContactPhoneRow(val number: String, val label: ContactValueLabel, val metadata: ContactDataValue? = null) {
    fun toJson() = json(metadata, "number" to number, "label" to label.toJson())

    companion object {
        // A missing number becomes an empty string; a missing label becomes "custom" with empty
        // label text.
        fun fromJson(m: Map<*, *>) = ContactPhoneRow(m.text("number") ?: "", label(m), metadata(m))
    }
}

data class ContactEmailRow(val address: String, val label: ContactValueLabel, val metadata: ContactDataValue? = null) {
    fun toJson() = json(metadata, "address" to address, "label" to label.toJson())

    companion object {
        fun fromJson(m: Map<*, *>) = ContactEmailRow(m.text("address") ?: "", label(m), metadata(m))
    }
}

data class ContactAddressRow(
    val formatted: String?, val street: String?, val pobox: String?, val neighborhood: String?, val city: String?,
    val region: String?, val postcode: String?, val country: String?, val label: ContactValueLabel, val metadata: ContactDataValue? = null,
) {
    fun toJson() = json(metadata, "formatted" to formatted, "street" to street, "pobox" to pobox, "neighborhood" to neighborhood, "city" to city,
        "region" to region, "postcode" to postcode, "country" to country, "label" to label.toJson())

    companion object {
        // Every address part may be null; only the label is always set.
        fun fromJson(m: Map<*, *>) = ContactAddressRow(m.text("formatted"), m.text("street"), m.text("pobox"), m.text("neighborhood"), m.text("city"),
            m.text("region"), m.text("postcode"), m.text("country"), label(m), metadata(m))
    }
}

data class Organization(
    val company: String?, val title: String?, val department: String?, val symbol: String?, val phoneticName: String?,
    val officeLocation: String?, val jobDescription: String?, val metadata: ContactDataValue? = null,
) {
    fun toJson() = json(metadata, "company" to company, "title" to title, "department" to department, "symbol" to symbol, "phoneticName" to phoneticName,
        "officeLocation" to officeLocation, "jobDescription" to jobDescription)

    companion object {
        fun fromJson(m: Map<*, *>) = Organization(m.text("company"), m.text("title"), m.text("department"), m.text("symbol"), m.text("phoneticName"),
            m.text("officeLocation"), m.text("jobDescription"), metadata(m))
    }
}

data class ContactWebsiteRow(val url: String, val label: ContactValueLabel, val metadata: ContactDataValue? = null) {
    fun toJson() = json(metadata, "url" to url, "label" to label.toJson())

    companion object {
        fun fromJson(m: Map<*, *>) = ContactWebsiteRow(m.text("url") ?: "", label(m), metadata(m))
    }
}

data class ContactSocialRow(val userName: String, val label: ContactValueLabel, val metadata: ContactDataValue? = null) {
    fun toJson() = json(metadata, "userName" to userName, "label" to label.toJson())

    companion object {
        fun fromJson(m: Map<*, *>) = ContactSocialRow(m.text("userName") ?: "", label(m), metadata(m))
    }
}

data class ContactEventRow(val year: Int?, val month: Int, val day: Int, val label: ContactValueLabel, val metadata: ContactDataValue? = null) {
    fun toJson() = json(metadata, "year" to year, "month" to month, "day" to day, "label" to label.toJson())

    companion object {
        // year stays null when absent, while month and day default to 1: {"day": 5} gives year
        // null, month 1, day 5. A value that is not an Int counts as absent.
        fun fromJson(m: Map<*, *>) = ContactEventRow(m["year"] as? Int, m["month"] as? Int ?: 1, m["day"] as? Int ?: 1, label(m), metadata(m))
    }
}

data class ContactRelationRow(val name: String, val label: ContactValueLabel, val metadata: ContactDataValue? = null) {
    fun toJson() = json(metadata, "name" to name, "label" to label.toJson())

    companion object {
        fun fromJson(m: Map<*, *>) = ContactRelationRow(m.text("name") ?: "", label(m), metadata(m))
    }
}

/**
 * Notes carry no label, only text and metadata.
 */
data class ContactNoteRow(val text: String, val metadata: ContactDataValue? = null) {
    fun toJson() = json(metadata, "text" to text)

    companion object {
        fun fromJson(m: Map<*, *>) = ContactNoteRow(m.text("text") ?: "", metadata(m))
    }
}
