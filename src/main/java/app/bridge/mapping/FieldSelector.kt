/*
 * Maps a value through one accessor picked by integer kind: serializing or building contact
 * property values, checking an email address, or reading a row's metadata data id, which is null
 * when the row has no metadata.
 */
package app.bridge.mapping

class FieldSelector(val kind: Int) : (Any) -> Any? {
    override fun invoke(p1: Any) = when (kind) {
        // Kinds 0 to 10 except 4 serialize; kind 4 does the reverse and builds a value from a map.
        0, 1, 2, 3, 5, 6, 7, 8, 9, 10 -> (p1 as ContactDataValue).toJson()
        4 -> {
            p1 as Map<*, *>
            // Missing or non-string entries become null instead of failing the cast.
            ContactDataValue(p1["dataId"] as? String, p1["rawContactId"] as? String)
        }
        11, 12, 13, 14, 16, 17, 18, 19, 20 -> "?"
        15 -> (p1 as ContactEmailRow).address.isNotEmpty()
        21 -> (p1 as ContactPhoneRow).metadata?.dataId
        22 -> (p1 as Organization).metadata?.dataId
        23 -> (p1 as ContactWebsiteRow).metadata?.dataId
        24 -> (p1 as ContactNameRow).metadata?.dataId
        25 -> (p1 as ContactSocialRow).metadata?.dataId
        26 -> (p1 as ContactAddressRow).metadata?.dataId
        27 -> (p1 as ContactEmailRow).metadata?.dataId
        28 -> (p1 as ContactRelationRow).metadata?.dataId
        else -> (p1 as ContactNoteRow).metadata?.dataId
    }
}
