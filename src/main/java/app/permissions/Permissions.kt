/*
 * Wraps Context.checkSelfPermission, which answers PERMISSION_GRANTED or PERMISSION_DENIED.
 */
package app.permissions

import android.content.Context

object Permissions {
    fun checkSelfPermission(context: Context, permission: String): Int = context.checkSelfPermission(permission)
}
