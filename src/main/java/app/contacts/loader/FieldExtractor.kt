/*
 * Runs one small step on an untyped value, chosen by an integer kind. Most kinds cast the input to
 * a contact row type and return its metadata data id. A few return an email address or a phone
 * number. The rest log a message, build a list serializer factory, format a key/value pair or
 * return a constant. The kind is fixed when the object is built, so each instance acts as one
 * function. A mismatched or null input fails at the cast, before any result is produced.
 */
package app.contacts.loader

import android.util.Log
import app.bridge.mapping.ContactAddressRow
import app.bridge.mapping.ContactEmailRow
import app.bridge.mapping.ContactNameRow
import app.bridge.mapping.ContactNoteRow
import app.bridge.mapping.ContactPhoneRow
import app.bridge.mapping.ContactRelationRow
import app.bridge.mapping.ContactSocialRow
import app.bridge.mapping.ContactWebsiteRow
import app.bridge.mapping.Organization
import camera.CameraAction
import camera.CameraResult
import kotlinx.serialization.KSerializer
import logging.Logging
import serializers.ListSerializerFactory

/**
 * The kind is never checked; any value not listed below falls through to the else branch.
 */
class FieldExtractor(
    val kind: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        // The metadata kinds return null when the row has no metadata, and otherwise whatever
        // dataId holds; for example, an email row with null metadata gives null for kind 2 and for
        // kind 13.
        return when (kind) {
            0 -> {
                val row = p0 as ContactEmailRow
                // Returns the address text itself, not an id.
                row.address
            }
            1 -> {
                val row = p0 as Organization
                row.metadata?.dataId
            }
            2 -> {
                val row = p0 as ContactEmailRow
                row.metadata?.dataId
            }
            3 -> {
                val row = p0 as ContactWebsiteRow
                row.metadata?.dataId
            }
            4 -> {
                val row = p0 as ContactRelationRow
                row.metadata?.dataId
            }
            5 -> {
                val row = p0 as ContactPhoneRow
                // Returns the phone number text rather than the row's data id, which kinds 6 and
                // 11 give.
                row.number
            }
            6 -> {
                val row = p0 as ContactPhoneRow
                row.metadata?.dataId
            }
            7 -> {
                val row = p0 as ContactNoteRow
                row.metadata?.dataId
            }
            8 -> {
                val row = p0 as ContactAddressRow
                row.metadata?.dataId
            }
            9 -> {
                val row = p0 as ContactSocialRow
                row.metadata?.dataId
            }
            10 -> {
                val row = p0 as ContactNameRow
                row.metadata?.dataId
            }
            11 -> {
                val row = p0 as ContactPhoneRow
                row.metadata?.dataId
            }
            12 -> {
                // The cast only checks that the input is a String; the result is the constant "?"
                // whatever the text is.
                p0 as String
                "?"
            }
            13 -> {
                val row = p0 as ContactEmailRow
                row.metadata?.dataId
            }
            14 -> {
                val row = p0 as ContactNameRow
                row.metadata?.dataId
            }
            15 -> {
                val row = p0 as Organization
                row.metadata?.dataId
            }
            16 -> {
                val row = p0 as ContactWebsiteRow
                row.metadata?.dataId
            }
            17 -> {
                val row = p0 as ContactSocialRow
                row.metadata?.dataId
            }
            18 -> {
                val row = p0 as ContactAddressRow
                row.metadata?.dataId
            }
            19 -> {
                val row = p0 as ContactRelationRow
                row.metadata?.dataId
            }
            20 -> {
                val row = p0 as ContactNoteRow
                row.metadata?.dataId
            }
            21 -> {
                // The cast is the only use of the input; the result is always true.
                p0 as CameraAction
                true
            }
            // Ignores its input and logs only when the debug level is loggable for the tag.
            22 -> {
                if (Logging.isLoggable(Log.DEBUG, "CXCP")) {
                    Log.d("CXCP", "setTorchIfRequired: torch control completed")
                }
                Unit
            }
            23 -> {
                if (Logging.isLoggable(Log.DEBUG, "CXCP")) {
                    Log.d("CXCP", "setExternalFlashAeModeAsync: state3AControl.updateSignal completed")
                }
                Unit
            }
            24 -> {
                // Only checks that the input is a CameraResult, then returns Unit.
                p0 as CameraResult
                Unit
            }
            25 -> {
                val elementSerializers = p0 as List<*>
                // The first list element is used as the element serializer; an empty list throws
                // NoSuchElementException, and any further elements are ignored.
                ListSerializerFactory(elementSerializers.first() as KSerializer<Any?>, 0)
            }
            26 -> {
                val argSerializers = p0 as List<*>
                // Same as kind 25, except that 1 is passed as the second factory argument.
                ListSerializerFactory(argSerializers.first() as KSerializer<Any?>, 1)
            }
            27 -> {
                val pair = p0 as Pair<*, *>
                // The first component must be a String; the second is joined through its string
                // form, so the pair ("a", 3) gives "a=3".
                val first = pair.first as String
                // Renders "key=value", or just "key" when there is no value
                if (pair.second != null) first + "=" + pair.second else first
            }
            28 -> {
                p0 as String
                "?"
            }
            else -> {
                // Unlisted kinds behave like kinds 12 and 28 and need a String input.
                p0 as String
                "?"
            }
        }
    }
}
