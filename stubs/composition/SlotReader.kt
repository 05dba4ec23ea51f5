// Stands in for Compose's SlotReader (renamed); a type only.
package composition

class SlotReader
