// Stands in for a Compose binding source (renamed); a type only.
package pairing

interface PairSource
