/*
 * Answers the contacts channel's data methods against the contacts provider. "list" and "get" load
 * contacts through ContactsLoader with the requested properties and account and reply with their
 * JSON forms. "updateRows" turns row maps into provider operations and applies them as one batch.
 * "delete" hands the id list to a_2. Any other method name is answered with notImplemented.
 */
package contacts.plugin

import android.content.ContentProviderOperation
import android.content.Context
import android.provider.ContactsContract
import app.base.BaseMethodHandler
import app.bridge.mapping.ContactRelationRow
import app.bridge.mapping.ContactSocialRow
import app.bridge.mapping.ContactWebsiteRow
import app.contacts.loader.ContactsLoader
import app.contacts.loader.DeleteRelationOperation
import app.contacts.loader.DeleteSocialMediaOperation
import app.contacts.loader.DeleteWebsiteOperation
import app.contacts.loader.UpdateSocialMediaOperation
import app.contacts.loader.UpdateWebsiteOperation
import contacts.accounts.AccountKey
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.ExecutorService
import kotlin.jvm.internal.a_2

/** Reads and changes contacts in the contacts provider. */
class ContactsHandler(context: Context, executor: ExecutorService) : BaseMethodHandler(context, executor) {
    override fun handle(call: MethodCall, result: MethodChannel.Result) {
        val resolver = context.contentResolver
        // The properties are parsed for every method, even ones that ignore them. A missing
        // argument gives an empty set, and repeated names collapse into one.
        val properties = call.argument<List<String>>("properties").orEmpty().toSet()
        // The account map is read the same way for every method; when the argument is absent,
        // fromJson receives null.
        val account = AccountKey.fromJson(call.argument<Map<*, *>>("account"))
        when (call.method) {
            "list" -> replyResult(result, ContactsLoader.queryContactList(resolver, properties, call.argument("filter"), account, call.argument("limit")).map { it.toJson() })
            "get" -> replyResult(result, ContactsLoader.queryContact(resolver, call.argument<String>("id")!!, properties, account, null, false)?.toJson())
            "updateRows" -> {
                // A missing "update" or "delete" map becomes empty, so that side adds no
                // operations.
                val update = call.argument<Map<String, List<Map<*, *>>>>("update").orEmpty()
                val delete = call.argument<Map<String, List<Map<*, *>>>>("delete").orEmpty()
                // Operations are added in a fixed order: website updates, social updates, then
                // deletes of websites, social rows and relations. applyBatch runs them in that
                // order.
                val operations = ArrayList<ContentProviderOperation>()
                update["websites"].orEmpty().mapTo(operations) { UpdateWebsiteOperation(ContactWebsiteRow.fromJson(it)) }
                update["socialMedias"].orEmpty().mapTo(operations) { UpdateSocialMediaOperation(ContactSocialRow.fromJson(it)) }
                delete["websites"].orEmpty().mapTo(operations) { DeleteWebsiteOperation(ContactWebsiteRow.fromJson(it)) }
                delete["socialMedias"].orEmpty().mapTo(operations) { DeleteSocialMediaOperation(ContactSocialRow.fromJson(it)) }
                delete["relations"].orEmpty().mapTo(operations) { DeleteRelationOperation(ContactRelationRow.fromJson(it)) }
                resolver.applyBatch(ContactsContract.AUTHORITY, operations)
                // If applyBatch throws, this reply is never reached and the exception leaves
                // handle.
                replyResult(result, null)
            }
            "delete" -> {
                // A missing "ids" argument is passed on as an empty list.
                a_2(resolver, 13).invoke(call.argument<List<String>>("ids").orEmpty())
                replyResult(result, null)
            }
            else -> result.notImplemented()
        }
    }
}
