/*
 * Plays the looping call ringtone plus a repeating vibration on the main thread, holding at most
 * one player and one vibrator in its fields. play schedules playOnMain under a token, so a later
 * play or stop cancels a start that has not fired yet. Each start first tears down any earlier
 * sound through stopInternal, which stop also posts to the main thread.
 */
package com.lanvarix

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

object IncomingCallRingtonePlayer {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val PLAY_TOKEN = Any()

    private var mediaPlayer: MediaPlayer? = null
    private var vibrator: Vibrator? = null

    /**
     * A zero or negative delay starts on the next main-loop turn, and a new call replaces any
     * pending start.
     */
    fun play(context: Context, delayMs: Long = 0L) {
        mainHandler.removeCallbacksAndMessages(PLAY_TOKEN)
        val appContext = context.applicationContext
        mainHandler.postAtTime(
            { playOnMain(appContext!!) },
            PLAY_TOKEN,
            SystemClock.uptimeMillis() + delayMs.coerceAtLeast(0L),
        )
    }

    fun stop() {
        mainHandler.removeCallbacksAndMessages(PLAY_TOKEN)
        // Teardown is posted so it runs on the main thread, after any playOnMain already underway,
        // where the fields are written.
        mainHandler.post { stopInternal() }
    }

    private fun playOnMain(context: Context) {
        stopInternal()

        var player: MediaPlayer? = null
        try {
            val mediaAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()

            val descriptor = context.resources.openRawResourceFd(R.raw.new_call)
            val newPlayer = MediaPlayer()
            player = newPlayer
            descriptor.use { afd ->
                newPlayer.setAudioAttributes(mediaAttributes)
                newPlayer.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            }
            newPlayer.isLooping = true
            // Returning true marks the error handled after tearing playback down.
            newPlayer.setOnErrorListener { _, _, _ ->
                stopInternal()
                true
            }
            newPlayer.prepare()
            newPlayer.start()
            // The field is set only after start succeeds, so on failure the catch releases the
            // local player instead.
            mediaPlayer = newPlayer
            startVibration(context)
        } catch (e: Exception) {
            try {
                player?.release()
            } catch (e: Exception) {
            }
            stopInternal()
        }
    }

    /**
     * Fields are cleared before release, and each step has its own try so one failure does not
     * skip the rest.
     */
    private fun stopInternal() {
        vibrator?.cancel()
        vibrator = null

        mediaPlayer?.let { player ->
            mediaPlayer = null
            try {
                if (player.isPlaying) {
                    player.stop()
                }
            } catch (e: Exception) {
            }
            try {
                player.reset()
            } catch (e: Exception) {
            }
            try {
                player.release()
            } catch (e: Exception) {
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun startVibration(context: Context) {
        val deviceVibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            context.getSystemService(VibratorManager::class.java)?.defaultVibrator
        } else {
            context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }
        // Timings alternate off and on: wait 0, vibrate 800 ms, pause 400, vibrate 800, pause 400;
        // repeat index 0 loops until cancel. Without a vibrator the field stays null.
        deviceVibrator?.takeIf { it.hasVibrator() }?.let { vib ->
            vib.vibrate(
                VibrationEffect.createWaveform(
                    longArrayOf(0L, 800L, 400L, 800L, 400L),
                    0,
                ),
            )
            vibrator = vib
        }
    }
}
