/*
 * Tests the schema readers against a live in-memory SQLite database, and tests the adapters that
 * turn a deferred result into a future.
 */
package database

import android.database.sqlite.SQLiteDatabase
import app.blocking.DeferredImpl
import java.util.concurrent.ExecutionException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sqlite.SupportSQLiteDatabase

@RunWith(RobolectricTestRunner::class)
class SqlUtilsTest {
    @Test
    fun pragmaReadersReadTheSchemaRows() {
        // A null path gives an in-memory database that goes away with the test.
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE parent (a INTEGER, b INTEGER, PRIMARY KEY (a, b))")
        db.execSQL("CREATE TABLE child (x INTEGER, y INTEGER, z INTEGER, FOREIGN KEY (x, y) REFERENCES parent (a, b))")
        db.execSQL("CREATE UNIQUE INDEX child_idx ON child (z DESC, x)")
        val keys = db.rawQuery("PRAGMA foreign_key_list(`child`)", null).use { readForeignKeys(it) }
        // A composite foreign key is one constraint, id 0, with one row per column in sequence
        // order, each pairing a child column with its parent column.
        assertEquals(listOf(ForeignKeyColumn(0, 0, "x", "a"), ForeignKeyColumn(0, 1, "y", "b")), keys)
        val index = readIndexInfo(SupportSQLiteDatabase(db), "child_idx", true)
        // Columns come back in index order with their sort direction, and the unique flag is read
        // too.
        assertEquals(IndexInfo("child_idx", listOf("z", "x"), listOf("DESC", "ASC"), true), index)
    }

    @Test
    fun deferredAdaptersCompleteTheFutureWithTheValueOrFailure() {
        val ok = DeferredImpl()
        val okFuture = ok.asListenableFuture<Any?>()
        ok.completeWith("done")
        assertEquals("done", okFuture.get())

        val failing = DeferredImpl()
        val failingFuture = failing.asListenableFuture<Any?>()
        failing.failWith(IllegalStateException("boom"))
        // A failure reaches the caller as an ExecutionException that wraps the original exception.
        assertEquals("boom", assertThrows(ExecutionException::class.java) { failingFuture.get() }.cause!!.message)
    }
}
