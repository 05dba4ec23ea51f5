// Stands in for an AndroidX DataStore data request (renamed); a type only.
package app.coroutine

open class DataRequest
