/*
 * Lets code in this package name the ringtone pick handler without its package.
 */
package ringtone

typealias RingtonePickHandler = app.ringtone.RingtonePickHandler
