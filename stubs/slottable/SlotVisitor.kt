// Stands in for a Compose slot visitor (renamed).
package slottable

interface SlotVisitor
