package com.lanvarix

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.tasks2.TaskRunner
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant

class MainActivity : FlutterActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Handler(Looper.getMainLooper()).post(TaskRunner(this, 6))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        onTaskPosted(this)
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        val messenger = flutterEngine.dartExecutor.binaryMessenger
        StoreDistributionChannel.register(messenger, applicationContext)
        IncomingCallNotificationCoordinator.register(messenger, this)
        OngoingCallNotificationCoordinator.register(messenger, applicationContext)
        GeneratedPluginRegistrant.registerWith(flutterEngine)
    }

    companion object {
        /**
         * The launch intent's hand-over to the coordinators: what onCreate leaves to the next turn of the main loop,
         * and what a new intent runs at once.
         */
        @JvmStatic
        fun onTaskPosted(activity: MainActivity) {
            IncomingCallNotificationCoordinator.handleLaunchIntent(activity, activity.intent)
            OngoingCallNotificationCoordinator.handleLaunchIntent(activity.intent)
        }
    }
}
