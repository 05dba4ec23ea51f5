package com.lanvarix

import android.content.Intent
import android.os.Bundle
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant

class MainActivity : FlutterActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IncomingCallNotificationCoordinator.handleLaunchIntent(this, intent)
        OngoingCallNotificationCoordinator.handleLaunchIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        IncomingCallNotificationCoordinator.handleLaunchIntent(this, intent)
        OngoingCallNotificationCoordinator.handleLaunchIntent(intent)
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        val messenger = flutterEngine.dartExecutor.binaryMessenger
        StoreDistributionChannel.register(messenger, applicationContext)
        IncomingCallNotificationCoordinator.register(messenger, this)
        OngoingCallNotificationCoordinator.register(messenger, applicationContext)
        GeneratedPluginRegistrant.registerWith(flutterEngine)
    }
}
