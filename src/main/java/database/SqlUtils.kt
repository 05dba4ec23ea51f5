package database

import androidx.concurrent.futures.n_2
import android.database.Cursor
import app.blocking.CompletableTarget
import app.blocking.DeferredImpl
import app.blocking.TimeoutHelper
import sqlite.SupportSQLiteDatabase
import futures.ListenableFutures
import kotlinx.coroutines.Deferred
import java.util.TreeMap

/**
 * Util method to convert a [DeferredImpl] to a future.
 */
fun <T : Any?> DeferredImpl.asListenableFuture(): n_2<T> = ListenableFutures.getFuture<T> { completer ->
    completeInto(completer)
    """Deferred.asListenableFuture"""
}

/**
 * Wait for the [Deferred] to complete up until the given [timeout].
 * @returns true if the [Deferred] successfully completed, otherwise false.
 */
suspend fun Deferred<*>.awaitOrTimeout(timeout: Long): Boolean =
    TimeoutHelper.withTimeoutOrNull(timeout) { await() } != null

/**
 * Completes the given [CompletableTarget] with this [Deferred].
 */
fun <T : Any?> Deferred<T>.completeInto(destination: CompletableTarget) {
    invokeOnCompletion { throwable ->
        if (throwable == null) {
            // The handler runs only once the Deferred has finished, and a null throwable means
            // success, so getCompleted() returns the result instead of throwing.
            destination.complete(getCompleted())
        } else {
            // A cancelled Deferred also reaches here, with its CancellationException.
            destination.completeExceptionally(throwable)
        }
    }
}

/**
 * Reads the foreign keys from the given [cursor].
 */
internal fun readForeignKeys(cursor: Cursor): List<ForeignKeyColumn> {
    val columns: MutableList<ForeignKeyColumn> = mutableListOf()
    val idIndex = cursor.getColumnIndex("id")
    val seqIndex = cursor.getColumnIndex("seq")
    val fromIndex = cursor.getColumnIndex("from")
    val toIndex = cursor.getColumnIndex("to")
    while (cursor.moveToNext()) {
        val id: Int = cursor.getInt(idIndex)
        val seq: Int = cursor.getInt(seqIndex)
        val from: String = cursor.getString(fromIndex)
        val to: String = cursor.getString(toIndex)
        columns.add(ForeignKeyColumn(id, seq, from, to))
    }
    // Returns a sorted copy, so the result does not depend on cursor row order; an empty cursor
    // gives an empty list.
    return columns.sorted()
}

/**
 * Reads the [IndexInfo] from the given [db].
 */
internal fun readIndexInfo(
    db: SupportSQLiteDatabase, idx: String, unique: Boolean
): IndexInfo? {
    val cursor = db.query("PRAGMA index_xinfo(`$idx`)")
    return cursor.use {
        val seqnoIndex = it.getColumnIndex("seqno")
        val cidIndex = it.getColumnIndex("cid")
        val nameIndex = it.getColumnIndex("name")
        val descIndex = it.getColumnIndex("desc")
        // Fast fail
        if (seqnoIndex == -1 || cidIndex == -1 ||
            nameIndex == -1 || descIndex == -1) {
            // Returning from inside use still closes the cursor.
            return null
        }
        // Tree maps keep the columns and orders sorted by their position in the index.
        val results = TreeMap<Int, String>()
        val orders = TreeMap<Int, String>()
        while (it.moveToNext()) {
            // index_xinfo reports -1 for the rowid and -2 for an expression.
            val columnId = it.getInt(cidIndex)
            // If this isn't a column, just continue.
            if (columnId < 0) {
                continue
            }
            val seqno = it.getInt(seqnoIndex)
            val columnName = it.getString(nameIndex)
            val order = when (it.getInt(descIndex) > 0) {
                true -> "DESC"
                false -> "ASC"
            }
            // Both maps are keyed by seqno, so the two lists built below stay aligned: column i
            // pairs with order i.
            results[seqno] = columnName
            orders[seqno] = order
        }
        val columns = results.values.toList()
        val orderedColumns = orders.values.toList()
        IndexInfo(idx, columns, orderedColumns, unique)
    }
}
