// Stands in for an AndroidX DataStore store reference (internal, renamed); a type only.
package flows

open class DataStoreRef
