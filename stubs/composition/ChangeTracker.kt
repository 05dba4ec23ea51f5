// Stands in for Compose's ComposerChangeListWriter (renamed): the current change list and whether it records.
package composition

import changes.ChangeList

class ChangeTracker(@JvmField var changeList: ChangeList) {
    @JvmField
    var enabled = true
}
