/*
 * AudioRecorder's states: start needs Stopped, and stop sets Stopped first.
 */
package app.recorder

enum class RecordingState { Stopped, Recording, Paused }
