// Stands in for Compose's ChangeList (renamed); a type only.
package changes

class ChangeList
