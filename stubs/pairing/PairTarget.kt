// Stands in for a Compose binding target (renamed); a type only.
package pairing

interface PairTarget
