package app.bridge.labels

/**
 * Maps a label's type name to the Android data type and back. A name that is not in types gives
 * the custom type with the label text.
 */
open class TypeMap(val types: Map<String, Int>, private val custom: Int = 0) {
    fun resolve(type: String, label: String): Pair<Int, String> =
        types[type]?.let { it to "" } ?: (custom to label)

    fun nameOf(type: Int): String = types.entries.firstOrNull { it.value == type }?.key ?: "custom"
}

object PhoneTypeMap : TypeMap(mapOf("home" to 1, "mobile" to 2, "work" to 3, "faxWork" to 4, "faxHome" to 5, "pager" to 6, "other" to 7, "callback" to 8, "car" to 9, "companyMain" to 10, "isdn" to 11, "main" to 12, "faxOther" to 13, "radio" to 14, "telex" to 15, "ttyTtd" to 16, "workMobile" to 17, "workPager" to 18, "assistant" to 19, "mms" to 20))

object EmailTypeMap : TypeMap(mapOf("home" to 1, "work" to 2, "other" to 3, "mobile" to 4))

object AddressTypeMap : TypeMap(mapOf("home" to 1, "work" to 2, "other" to 3))

object WebsiteTypeMap : TypeMap(mapOf("homepage" to 1, "blog" to 2, "profile" to 3, "home" to 4, "work" to 5, "ftp" to 6, "other" to 7))

/** Social media rows keep the protocol in data5, where the custom protocol is -1. */
object ImTypeMap : TypeMap(mapOf("aim" to 0, "msn" to 1, "yahoo" to 2, "skype" to 3, "qq" to 4, "googleTalk" to 5, "icq" to 6, "jabber" to 7, "netmeeting" to 8), -1)

object EventTypeMap : TypeMap(mapOf("anniversary" to 1, "other" to 2, "birthday" to 3))

object RelationTypeMap : TypeMap(mapOf("assistant" to 1, "brother" to 2, "child" to 3, "domesticPartner" to 4, "father" to 5, "friend" to 6, "manager" to 7, "mother" to 8, "parent" to 9, "partner" to 10, "referredBy" to 11, "relative" to 12, "sister" to 13, "spouse" to 14))
