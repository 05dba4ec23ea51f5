/*
 * Alias for geocoding.ApiException; GeocoderApiSetup replies its code, message and details.
 */
package app.geocoding

typealias ApiException = geocoding.ApiException
