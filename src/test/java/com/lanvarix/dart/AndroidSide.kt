package com.lanvarix.dart

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.SystemClock
import com.lanvarix.MainActivity
import com.lanvarix.PushMessagingService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder

/**
 * Plays the part of Android that Robolectric leaves out: it delivers pushes, broadcasts and launch intents,
 * runs the services that the app starts until it stops them, and hands the activities it starts to the
 * running MainActivity as new intents (it is singleTop).
 */
class AndroidSide(private val activity: ActivityController<MainActivity>) {
    private val app = RuntimeEnvironment.getApplication()
    private val running = mutableMapOf<String, ServiceController<out Service>>()
    val notifications: NotificationManager = app.getSystemService(NotificationManager::class.java)!!

    private val sensors = app.getSystemService(SensorManager::class.java)!!

    init {
        // Robolectric's media player plays any source for an hour: at a source's end its looping never yields.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_600_000, 0) }
        // The device has an accelerometer, a linear-acceleration sensor, a gyroscope, a magnetometer and a barometer.
        for (type in listOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_LINEAR_ACCELERATION, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_PRESSURE)) {
            if (sensors.getDefaultSensor(type) == null) shadowOf(sensors).addSensor(ShadowSensor.newInstance(type))
        }
    }

    /** A reading of the sensor of this type (Sensor.TYPE_*), taken now, reaches the listeners registered for it. */
    fun sensorReading(type: Int, values: List<Number>) {
        val sensor = sensors.getDefaultSensor(type)!!
        val event = SensorEventBuilder.newBuilder().setSensor(sensor).setTimestamp(SystemClock.elapsedRealtimeNanos())
            .setValues(values.map { it.toFloat() }.toFloatArray()).build()
        shadowOf(sensors).sendSensorEventToListeners(event, sensor)
        settle()
    }

    /** A push message with its data map, as the push transport hands it to the app's messaging service. */
    fun push(data: Map<String, Any?>) {
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE")
        data.forEach { (key, value) -> if (value != null) intent.putExtra(key, value.toString()) }
        Robolectric.buildService(PushMessagingService::class.java).create().get().handleIntent(intent)
        settle()
    }

    fun broadcast(action: String, extras: Map<String, Any?>) {
        app.sendBroadcast(withExtras(Intent(action).setPackage(app.packageName), extras))
        settle()
    }

    /** A new launch intent to MainActivity, as a notification tap delivers it; action "-" is none. */
    fun launch(action: String, extras: Map<String, Any?>) {
        val intent = withExtras(Intent(app, MainActivity::class.java), extras)
        if (action != "-") intent.action = action
        activity.newIntent(intent)
        settle()
    }

    /** Presses the button with this title on a notification on show. */
    fun press(title: String) {
        notifications.activeNotifications.flatMap { it.notification.actions.orEmpty().asList() }
            .first { it.title.toString() == title }.actionIntent.send()
        settle()
    }

    /**
     * Runs the main looper, then the services that the app started or stopped and the intents it started
     * MainActivity with, until none is left. Other activities' intents stay queued for their plugins' tests.
     */
    fun settle() {
        val shadowApp = shadowOf(app)
        while (true) {
            ShadowLooper.idleMainLooper()
            if (shadowApp.peekNextStartedActivity()?.component?.className == MainActivity::class.java.name) {
                activity.newIntent(shadowApp.nextStartedActivity)
                continue
            }
            shadowApp.nextStoppedService?.let { running.remove(it.component!!.className)?.destroy(); continue }
            val started = shadowApp.nextStartedService ?: break
            val name = started.component!!.className
            @Suppress("UNCHECKED_CAST")
            val service = running.getOrPut(name) {
                Robolectric.buildService(Class.forName(name) as Class<Service>, started).create()
            }
            service.withIntent(started).startCommand(0, 1)
        }
    }

    fun isRunning(service: Class<out Service>) = service.name in running

    /** The notifications on show, one line each. */
    fun shown(): List<String> = notifications.activeNotifications.map {
        val extras = it.notification.extras
        "notification ${it.id}: ${extras.getCharSequence("android.title")} / ${extras.getCharSequence("android.text")}"
    }

    private fun withExtras(intent: Intent, extras: Map<String, Any?>) = intent.apply {
        extras.forEach { (key, value) ->
            when (value) {
                is Boolean -> putExtra(key, value)
                is Int -> putExtra(key, value)
                is Long -> putExtra(key, value)
                null -> Unit
                else -> putExtra(key, value.toString())
            }
        }
    }
}
