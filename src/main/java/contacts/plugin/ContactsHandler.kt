package contacts.plugin

import android.content.Context
import app.base.BaseMethodHandler
import app.contacts.loader.ContactsLoader
import contacts.accounts.AccountKey
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.ExecutorService

/** Reads and changes contacts in the contacts provider. */
class ContactsHandler(context: Context, executor: ExecutorService) : BaseMethodHandler(context, executor) {
    override fun handle(call: MethodCall, result: MethodChannel.Result) {
        val resolver = context.contentResolver
        val properties = call.argument<List<String>>("properties").orEmpty().toSet()
        val account = AccountKey.fromJson(call.argument<Map<*, *>>("account"))
        when (call.method) {
            "list" -> replyResult(result, ContactsLoader.queryContactList(resolver, properties, call.argument("filter"), account, call.argument("limit")).map { it.toJson() })
            "get" -> replyResult(result, ContactsLoader.queryContact(resolver, call.argument<String>("id")!!, properties, account, null, false)?.toJson())
            else -> result.notImplemented()
        }
    }
}
