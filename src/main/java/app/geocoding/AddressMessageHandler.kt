/*
 * Answers Flutter basic-message-channel requests by reading one field of an
 * android.location.Address that arrives inside the message. The handler's index, fixed at
 * construction, decides which Address getter every message to this instance runs, so answering
 * several getters takes one instance per index. onMessage casts the message to a list, takes the
 * Address from slot 0 (and, for address lines only, a Long from slot 1), then calls the getter
 * inside a try. It replies once, either with a one-element success list or with a three-element
 * error list. The same wrapping is repeated verbatim for every case.
 */
package app.geocoding

import android.location.Address
import android.util.Log
import io.flutter.plugin.common.BasicMessageChannel

/**
 * index is read on every message and never changes; values 0 through 18 each pick one getter, and
 * any other value, negative ones included, falls through to the hasLatitude branch.
 */
class AddressMessageHandler(val api: GeocoderApi, val index: Int) :
        BasicMessageChannel.MessageHandler<Any?> {
        /**
         * The casts run before each try, so a message that is null, not a list, empty, or holding
         * a non-Address first element throws out of onMessage instead of becoming an error reply;
         * past the casts, reply.reply is reached exactly once on every path.
         */
        override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?> ) {
            // index picks which Address getter answers; failures are replied as error lists
            when (index) {

// Case 0 is the only one that takes a second argument: a message of [address, 2L] calls
// getAddressLine(2) and replies [that line].
0 -> {
            // The unchecked cast only checks that the message is a List; element types are checked
            // by the casts that follow.
            val args = message as List<Any?>
            val addressArg = args[0] as Address
            // The line number must arrive boxed as a Long, since an Integer here fails the cast;
            // toInt keeps only the low 32 bits, so 4294967298L becomes 2.
            val indexArg = args[1] as Long
            // run only lets the try expression yield a value, and whichever branch of the try
            // finishes gives the list that is sent back.
            val wrapped = run {
              try {
              // getAddressLine throws IllegalArgumentException for a negative index and returns
              // null past maxAddressLineIndex, so [null] is still a normal success reply.
              listOf<Any?>(addressArg.getAddressLine(indexArg.toInt()))
              } catch (exception: Throwable) {
                // An ApiException's own code, message and details pass through unchanged as the
                // three-element error list.
                if (exception is ApiException) {
                  listOf<Any?>(exception.code, exception.message, exception.details)
                } else {
                  // Any other Throwable is fitted into the same three slots: simple class name as
                  // code, toString as message, and cause plus the Android stack trace as details;
                  // a failing index of -1 gives ["IllegalArgumentException",
                  // "java.lang.IllegalArgumentException: ...", "Cause: null, Stacktrace: ..."],
                  // since a null cause is concatenated as the text null.
                  listOf<Any?>(exception.javaClass.simpleName, exception.toString(),
                          "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception))
                }
              }
            }
              // Success and failure both go through this one call; the two outcomes differ only in
              // list length, one element against three.
              reply.reply(wrapped)
            }
// Case 1 replies a Boolean and does not throw for an address without a longitude, unlike case 9.
1 -> {
            val args = message as List<Any?>
            val addressArg = args[0] as Address
            val wrapped = run {
              try {
              listOf<Any?>(addressArg.hasLongitude())
              } catch (exception: Throwable) {
                if (exception is ApiException) {
                  listOf<Any?>(exception.code, exception.message, exception.details)
                } else {
                  listOf<Any?>(exception.javaClass.simpleName, exception.toString(),
                          "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception))
                }
              }
            }
              reply.reply(wrapped)
            }
2 -> {
            val args = message as List<Any?>
            val addressArg = args[0] as Address
            val wrapped = run {
              try {
              // adminArea, like the other string getters in cases 3 to 5, 8 and 11 to 18, returns
              // null when the field was never set, which gives a [null] success reply rather than
              // an error.
              listOf<Any?>(addressArg.adminArea)
              } catch (exception: Throwable) {
                if (exception is ApiException) {
                  listOf<Any?>(exception.code, exception.message, exception.details)
                } else {
                  listOf<Any?>(exception.javaClass.simpleName, exception.toString(),
                          "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception))
                }
              }
            }
              reply.reply(wrapped)
            }
3 -> {
            val args = message as List<Any?>
            val addressArg = args[0] as Address
            val wrapped = run {
              try {
              // countryCode comes back as whatever string the Address holds; no normalising or
              // validation is done here.
              listOf<Any?>(addressArg.countryCode)
              } catch (exception: Throwable) {
                if (exception is ApiException) {
                  listOf<Any?>(exception.code, exception.message, exception.details)
                } else {
                  listOf<Any?>(exception.javaClass.simpleName, exception.toString(),
                          "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception))
                }
              }
            }
              reply.reply(wrapped)
            }
4 -> {
            val args = message as List<Any?>
            val addressArg = args[0] as Address
            val wrapped = run {
              try {
              listOf<Any?>(addressArg.countryName)
              } catch (exception: Throwable) {
                if (exception is ApiException) {
                  listOf<Any?>(exception.code, exception.message, exception.details)
                } else {
                  listOf<Any?>(exception.javaClass.simpleName, exception.toString(),
                          "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception))
                }
              }
            }
              reply.reply(wrapped)
            }
5 -> {
            val args = message as List<Any?>
            val addressArg = args[0] as Address
            val wrapped = run {
              try {
              // featureName is another nullable string, so its reply is either [name] or [null].
              listOf<Any?>(addressArg.featureName)
              } catch (exception: Throwable) {
                if (exception is ApiException) {
                  listOf<Any?>(exception.code, exception.message, exception.details)
                } else {
                  listOf<Any?>(exception.javaClass.simpleName, exception.toString(),
                          "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception))
                }
              }
            }
              reply.reply(wrapped)
            }
6 -> {
            val args = message as List<Any?>
            val addressArg = args[0] as Address
            val wrapped = run {
              try {
              // Address.getLatitude throws IllegalStateException when no latitude was assigned;
              // that lands in the generic branch, so the reply is ["IllegalStateException", ...]
              // instead of a Double.
              listOf<Any?>(addressArg.latitude)
              } catch (exception: Throwable) {
                if (exception is ApiException) {
                  listOf<Any?>(exception.code, exception.message, exception.details)
                } else {
                  listOf<Any?>(exception.javaClass.simpleName, exception.toString(),
                          "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception))
                }
              }
            }
              reply.reply(wrapped)
            }
7 -> {
            val args = message as List<Any?>
            val addressArg = args[0] as Address
            val wrapped = run {
              try {
              // The reply holds a java.util.Locale object, not a string, unlike the neighbouring
              // cases.
              listOf<Any?>(addressArg.locale)
              } catch (exception: Throwable) {
                if (exception is ApiException) {
                  listOf<Any?>(exception.code, exception.message, exception.details)
                } else {
                  listOf<Any?>(exception.javaClass.simpleName, exception.toString(),
                          "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception))
                }
              }
            }
              reply.reply(wrapped)
            }
8 -> {
            val args = message as List<Any?>
            val addressArg = args[0] as Address
            val wrapped = run {
              try {
              // locality follows the same nullable-string pattern as adminArea.
              listOf<Any?>(addressArg.locality)
              } catch (exception: Throwable) {
                if (exception is ApiException) {
                  listOf<Any?>(exception.code, exception.message, exception.details)
                } else {
                  listOf<Any?>(exception.javaClass.simpleName, exception.toString(),
                          "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception))
                }
              }
            }
              reply.reply(wrapped)
            }
9 -> {
            val args = message as List<Any?>
            val addressArg = args[0] as Address
            val wrapped = run {
              try {
              // As with case 6, getLongitude throws IllegalStateException when no longitude was
              // assigned, and the reply becomes a three-element error list; case 1 lets a caller
              // check first.
              listOf<Any?>(addressArg.longitude)
              } catch (exception: Throwable) {
                if (exception is ApiException) {
                  listOf<Any?>(exception.code, exception.message, exception.details)
                } else {
                  listOf<Any?>(exception.javaClass.simpleName, exception.toString(),
                          "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception))
                }
              }
            }
              reply.reply(wrapped)
            }
10 -> {
            val args = message as List<Any?>
            val addressArg = args[0] as Address
            val wrapped = run {
              try {
              // maxAddressLineIndex is an Int, widened to Long to match the Long line number case
              // 0 accepts; an address with three lines gives [2L], and one with no lines gives
              // [-1L].
              listOf<Any?>(addressArg.maxAddressLineIndex.toLong())
              } catch (exception: Throwable) {
                if (exception is ApiException) {
                  listOf<Any?>(exception.code, exception.message, exception.details)
                } else {
                  listOf<Any?>(exception.javaClass.simpleName, exception.toString(),
                          "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception))
                }
              }
            }
              reply.reply(wrapped)
            }
11 -> {
            val args = message as List<Any?>
            val addressArg = args[0] as Address
            val wrapped = run {
              try {
              // phone, like the rest of these string fields, is simply read back and may be null.
              listOf<Any?>(addressArg.phone)
              } catch (exception: Throwable) {
                if (exception is ApiException) {
                  listOf<Any?>(exception.code, exception.message, exception.details)
                } else {
                  listOf<Any?>(exception.javaClass.simpleName, exception.toString(),
                          "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception))
                }
              }
            }
              reply.reply(wrapped)
            }
12 -> {
            val args = message as List<Any?>
            val addressArg = args[0] as Address
            val wrapped = run {
              try {
              listOf<Any?>(addressArg.postalCode)
              } catch (exception: Throwable) {
                if (exception is ApiException) {
                  listOf<Any?>(exception.code, exception.message, exception.details)
                } else {
                  listOf<Any?>(exception.javaClass.simpleName, exception.toString(),
                          "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception))
                }
              }
            }
              reply.reply(wrapped)
            }
13 -> {
            val args = message as List<Any?>
            val addressArg = args[0] as Address
            val wrapped = run {
              try {
              // premises is read as stored, with the same [value] or [null] success shape.
              listOf<Any?>(addressArg.premises)
              } catch (exception: Throwable) {
                if (exception is ApiException) {
                  listOf<Any?>(exception.code, exception.message, exception.details)
                } else {
                  listOf<Any?>(exception.javaClass.simpleName, exception.toString(),
                          "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception))
                }
              }
            }
              reply.reply(wrapped)
            }
14 -> {
            val args = message as List<Any?>
            val addressArg = args[0] as Address
            val wrapped = run {
              try {
              listOf<Any?>(addressArg.subAdminArea)
              } catch (exception: Throwable) {
                if (exception is ApiException) {
                  listOf<Any?>(exception.code, exception.message, exception.details)
                } else {
                  listOf<Any?>(exception.javaClass.simpleName, exception.toString(),
                          "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception))
                }
              }
            }
              reply.reply(wrapped)
            }
15 -> {
            val args = message as List<Any?>
            val addressArg = args[0] as Address
            val wrapped = run {
              try {
              listOf<Any?>(addressArg.subLocality)
              } catch (exception: Throwable) {
                if (exception is ApiException) {
                  listOf<Any?>(exception.code, exception.message, exception.details)
                } else {
                  listOf<Any?>(exception.javaClass.simpleName, exception.toString(),
                          "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception))
                }
              }
            }
              reply.reply(wrapped)
            }
16 -> {
            val args = message as List<Any?>
            val addressArg = args[0] as Address
            val wrapped = run {
              try {
              // subThoroughfare and thoroughfare in case 17 are separate fields, each read on its
              // own, and neither is combined with the other.
              listOf<Any?>(addressArg.subThoroughfare)
              } catch (exception: Throwable) {
                if (exception is ApiException) {
                  listOf<Any?>(exception.code, exception.message, exception.details)
                } else {
                  listOf<Any?>(exception.javaClass.simpleName, exception.toString(),
                          "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception))
                }
              }
            }
              reply.reply(wrapped)
            }
17 -> {
            val args = message as List<Any?>
            val addressArg = args[0] as Address
            val wrapped = run {
              try {
              listOf<Any?>(addressArg.thoroughfare)
              } catch (exception: Throwable) {
                if (exception is ApiException) {
                  listOf<Any?>(exception.code, exception.message, exception.details)
                } else {
                  listOf<Any?>(exception.javaClass.simpleName, exception.toString(),
                          "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception))
                }
              }
            }
              reply.reply(wrapped)
            }
18 -> {
            val args = message as List<Any?>
            val addressArg = args[0] as Address
            val wrapped = run {
              try {
              // Case 18 is the highest explicit index; 19 and above fall to the else branch.
              listOf<Any?>(addressArg.url)
              } catch (exception: Throwable) {
                if (exception is ApiException) {
                  listOf<Any?>(exception.code, exception.message, exception.details)
                } else {
                  listOf<Any?>(exception.javaClass.simpleName, exception.toString(),
                          "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception))
                }
              }
            }
              reply.reply(wrapped)
            }
            else -> {
              // The else branch serves every index outside 0 to 18, such as 19 or -1, and answers
              // hasLatitude; it reads only args[0], so extra list elements are ignored.
              val args = message as List<Any?>
              val addressArg = args[0] as Address
              val wrapped = run {
                try {
                // hasLatitude returns a Boolean and does not throw for an unset latitude, so a
                // caller can test with it before asking case 6 for the value.
                listOf<Any?>(addressArg.hasLatitude())
                } catch (exception: Throwable) {
                  if (exception is ApiException) {
                    listOf<Any?>(exception.code, exception.message, exception.details)
                  } else {
                    listOf<Any?>(exception.javaClass.simpleName, exception.toString(),
                            "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception))
                  }
                }
              }
                // This reply has the same shapes as the numbered cases: [true] or [false] on
                // success, or a three-element error list.
                reply.reply(wrapped)
            }
            }
        }
    
    }
