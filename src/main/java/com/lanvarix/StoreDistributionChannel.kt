/*
 * Answers one Flutter channel method with the package name of the app's installer, and null when
 * it cannot be read.
 */
package com.lanvarix

import android.content.Context
import android.os.Build

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

object StoreDistributionChannel {
    private const val CHANNEL = "com.lanvarix/distribution"

    fun register(messenger: BinaryMessenger, context: Context) {
        // Flutter allows one handler per channel name on a messenger, so registering again
        // replaces the earlier handler.
        MethodChannel(messenger, CHANNEL)
            .setMethodCallHandler { call, result ->
                when (call.method) {
                    "installerPackageName" -> result.success(installerPackageName(context))
                    else -> result.notImplemented()
                }
            }
    }

    private fun installerPackageName(context: Context): String? {
        val packageName = context.packageName
        val packageManager = context.packageManager
        return try {
            // API 30 and above read the installer from InstallSourceInfo. Older versions use the
            // deprecated direct lookup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                packageManager.getInstallSourceInfo(packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                packageManager.getInstallerPackageName(packageName)
            }
        } catch (_: Exception) {
            // Any lookup exception becomes null, which Flutter receives the same as "no installer
            // recorded".
            null
        }
    }
}
