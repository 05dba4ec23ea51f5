// Stands in for a renamed androidx.savedstate type; a type only (its class loader is used).
package A4

open class SavedStateOwner
