/*
 * The recorder's output formats; AudioRecorder starts at WAV, the only one.
 */
package app.recorder

enum class RecordingFormat { WAV }
