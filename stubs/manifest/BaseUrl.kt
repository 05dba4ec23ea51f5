// Stands in for media3's DASH BaseUrl (renamed); a type only.
package manifest

open class BaseUrl
