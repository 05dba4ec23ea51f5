// Stands in for a kotlinx-coroutines select clause (internal, renamed); a type only.
package app.clauses

open class Clause
