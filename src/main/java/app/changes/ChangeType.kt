/*
 * The three kinds of change that a check reports per key.
 */
package app.changes

enum class ChangeType { ADDED, UPDATED, REMOVED }
