/*
 * Answers one device query per handler, chosen by kind, and always replies with a list rather than
 * throwing. On success the list holds the single result. If producing it throws, the list holds
 * three strings instead: the exception's simple class name, its toString, and its cause followed
 * by the stack trace. The incoming message itself is ignored.
 */
package app.device

import android.content.Context
import android.util.Log
import android.webkit.WebSettings
import io.flutter.plugin.common.BasicMessageChannel

class DeviceInfoMessageHandler(
	val api: DeviceInfoProvider,
	val kind: Int
) : BasicMessageChannel.MessageHandler<Any?> {
	override fun onMessage(
		message: Any?,
		reply: BasicMessageChannel.Reply<Any?>
	) {
		// Kinds 0, 1 and 2 select device info, app info and cache path; every other value, not
		// just 3, takes the user-agent branch.
		when (kind) {
			0 -> {
				val list: List<Any?> =
					try {
						listOf(api.deviceInfo())
					} catch (e: Throwable) {
						arrayOf(e.javaClass.simpleName, e.toString(), "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)).toList()
					}
				reply.reply(list)
			}
			1 -> {
				val list: List<Any?> =
					try {
						listOf(api.appInfo())
					} catch (e: Throwable) {
						arrayOf(e.javaClass.simpleName, e.toString(), "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)).toList()
					}
				reply.reply(list)
			}
			2 -> {
				val list: List<Any?> =
					try {
						// Failures from api.context fall to the outer catch and produce the
						// three-string error list, unlike failures reading the directory itself.
						val context: Context = api.context
						// The cache directory is reported as null when it cannot be read.
						val cacheDirectory: String? =
							try {
								context.cacheDir.path
							} catch (e: Throwable) {
								null
							}
						listOf(
							cacheDirectory)
					} catch (e: Throwable) {
						arrayOf(e.javaClass.simpleName, e.toString(), "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)).toList()
					}
				reply.reply(list)
			}
			else -> {
				val list: List<Any?> =
					try {
						val context: Context = api.context
						// The user agent falls back to an empty string when it cannot be read.
						val defaultUserAgent: String =
							try {
								// The !! turns a null user agent into an exception, which the
								// inner catch maps to the empty-string fallback.
								WebSettings.getDefaultUserAgent(context)!!
							} catch (e: Throwable) {
								""
							}
						listOf(
							defaultUserAgent
						)
					} catch (e: Throwable) {
						arrayOf(e.javaClass.simpleName, e.toString(), "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)).toList()
					}

				reply.reply(list)
			}
		}
	}
}
