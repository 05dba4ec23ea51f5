// Stands in for Compose's movable content state (renamed); a type only.
package composition

class ContentState
