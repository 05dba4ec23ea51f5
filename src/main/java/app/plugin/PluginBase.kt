/*
 * Another name for contacts.plugin.UriLauncher, the type LauncherPlugin names.
 */
package app.plugin

typealias PluginBase = contacts.plugin.UriLauncher
