/*
 * LauncherPlugin and PluginBase both name contacts.plugin.UriLauncher.
 */
package app.launcher

typealias LauncherPlugin = contacts.plugin.UriLauncher
