package com.lanvarix.dart

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.SystemClock
import android.provider.ContactsContract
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
 * running MainActivity as new intents (it is singleTop). The user's answers to permission dialogs and to the screens
 * that the app starts for a result come through it.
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

    /** Presses the button with this title on a notification on show; false when none shows it. */
    fun press(title: String): Boolean {
        val button = notifications.activeNotifications.flatMap { it.notification.actions.orEmpty().asList() }
            .firstOrNull { it.title.toString() == title } ?: return false
        send(button.actionIntent)
        return true
    }

    /** Sends a notification's pending intent, as a tap or a button does. */
    fun send(pendingIntent: PendingIntent) {
        pendingIntent.send()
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

    /** The screen on show that the app started for a result (a permission dialog too), or null; those started for none are dropped. */
    fun screen(): Intent? {
        val shadow = shadowOf(activity.get())
        while (shadow.peekNextStartedActivityForResult()?.let { it.requestCode < 0 } == true) shadow.nextStartedActivityForResult
        return shadow.peekNextStartedActivityForResult()?.intent
    }

    /** Takes the screen on show off the list of started screens. */
    private fun takeScreen(): Intent = screen()!!.also { shadowOf(activity.get()).nextStartedActivityForResult }

    /** Whether the app waits on the user: a screen that it started for a result, or a permission dialog, is on show. */
    fun waitsOnUser() = screen() != null

    /** The user answers the permission dialog on show: allows all that it asks for, or denies it all. */
    fun answerPermissions(allow: Boolean) {
        val dialog = takeScreen()
        val names = dialog.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        if (allow) shadowOf(app).grantPermissions(*names)
        val results = IntArray(names.size) { if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        shadowOf(activity.get()).receiveResult(dialog, Activity.RESULT_OK,
            Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results))
        settle()
    }

    /**
     * The screen that the app started for a result answers with this code and URI; a ringtone picker hands the URI in
     * its extra. The system's insert screen, answering OK with no URI, saves the contact's rows that it was handed and
     * answers the new contact's URI, as the contacts app does.
     */
    fun answerScreen(resultCode: Int, uri: Uri?) {
        val screen = takeScreen()
        val data = Intent()
        when {
            screen.action == RingtoneManager.ACTION_RINGTONE_PICKER -> data.putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, uri)
            screen.action == Intent.ACTION_INSERT && resultCode == Activity.RESULT_OK && uri == null -> data.data = ContentUris.withAppendedId(
                ContactsContract.Contacts.CONTENT_URI, addContact(app.contentResolver, screen.getParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, ContentValues::class.java).orEmpty()))
            else -> data.data = uri
        }
        shadowOf(activity.get()).receiveResult(screen, resultCode, data)
        settle()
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

    companion object {
        /**
         * Adds a contact the way the system's screens do: a raw contact and these data rows, saved with the contacts
         * app's own rights, not the calling app's. Returns the contact id.
         */
        fun addContact(resolver: ContentResolver, rows: List<ContentValues>): Long {
            val app = RuntimeEnvironment.getApplication()
            val lacking = arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
                .filter { app.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }.toTypedArray()
            shadowOf(app).grantPermissions(*lacking)
            try {
                val raw = ContentUris.parseId(resolver.insert(ContactsContract.RawContacts.CONTENT_URI, ContentValues())!!)
                for (row in rows) resolver.insert(ContactsContract.Data.CONTENT_URI, ContentValues(row).apply { put(ContactsContract.Data.RAW_CONTACT_ID, raw) })
                return resolver.query(ContactsContract.RawContacts.CONTENT_URI, arrayOf(ContactsContract.RawContacts.CONTACT_ID), "_id = ?", arrayOf("$raw"), null)!!
                    .use { it.moveToFirst(); it.getLong(0) }
            } finally {
                shadowOf(app).denyPermissions(*lacking)
            }
        }
    }
}
