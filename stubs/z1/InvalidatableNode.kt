// Stands in for a Compose node that can be invalidated (renamed).
package z1

interface InvalidatableNode
