// Stands in for a second copy of the DASH BaseUrl (renamed); a type only.
package dash

open class DashBaseUrl
