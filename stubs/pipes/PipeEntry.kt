// Stands in for a camera pipe's camera entry (renamed).
package pipes

class PipeEntry(@JvmField val pipeId: String)
