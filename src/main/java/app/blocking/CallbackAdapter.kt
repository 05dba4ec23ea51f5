/*
 * Adapts several three-argument callbacks into one function type, with kind choosing how target
 * and the arguments are used. Kinds 0 to 3 handle failure callbacks, select results, lock release
 * and permit release; every other kind logs through a Logger.
 */
package app.blocking

import app.clauses.Clause
import app.dispatch2.FailureCallback
import app.locks.LockRequest
import app.locks.OwnedLock
import app.locks.PermitPool
import app.logging.Logger
import app.selection.SelectResult
import app.selection.SelectSource
import app.severity.Severity

class CallbackAdapter(@JvmField val target: Any?, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Always picks the lock-release kind; request is not stored.
     */
    constructor(target: OwnedLock, request: LockRequest?) : this(target, 2)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> run {
                val callback = target as FailureCallback
                callback.invoke(p1 as Throwable?)
                Unit
            }

            1 -> run {
                val source = target as SelectSource
                // Pairs p3 with the source and the clause passed as p1.
                SelectResult(p3, source, p1 as Clause?)
            }

            2 -> run {
                val lock = target as OwnedLock
                // The owner field is cleared through the atomic updater before release is called.
                OwnedLock.ownerUpdater.set(lock, null); lock.release(null)
                Unit
            }

            3 -> run {
                val pool = target as PermitPool
                pool.releasePermit()
                Unit
            }

            else -> run {
                val logger = target as Logger
                val message = p1 as String
                val severity = p2 as Severity
                // p3 is an optional map passed on as it is; the last three arguments are always
                // null.
                logger.log(message, severity, p3 as Map<*, *>?, null, null, null)
                Unit
            }
        }
    }
}
