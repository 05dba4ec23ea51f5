// Stands in for Compose runtime's Composer (renamed); a type only.
package runtime

open class Composer
