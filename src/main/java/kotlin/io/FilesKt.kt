/*
 * Wrappers forward to kotlin.io File extensions for copying, recursive deletion and whole-file
 * text reads and writes.
 */
@file:JvmName("FilesShimKt")
@file:JvmMultifileClass

package kotlin.io

import java.io.File
import java.io.IOException

@Throws(IOException::class)
fun c(source: File, target: File) {
    // The true argument makes an existing target file be replaced.
    source.copyTo(target, true)
}

fun d(source: File) {
    source.deleteRecursively()
}

@Throws(IOException::class)
fun e(source: File): String {
    // The text is decoded as UTF-8, the default charset of readText.
    return source.readText()
}

@Throws(IOException::class)
fun f(source: File, text: String) {
    source.writeText(text)
}
