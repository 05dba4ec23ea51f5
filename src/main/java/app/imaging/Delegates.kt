/*
 * Gives the contact inserter and editor types their imaging names.
 */
package app.imaging

typealias PickerDelegate = contacts.plugin.ContactInserter

typealias EditorDelegate = contacts.plugin.ContactEditor
