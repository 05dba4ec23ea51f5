// Stands in for an ad SDK's merged lambdas (R8-named); tag 22 is the default fatal-record predicate, which finds no record fatal.
package org.zaldetra.inmobi.impl

import util.RecordPredicate

class a_2(@JvmField val tag: Int) : RecordPredicate {
    override fun invoke(record: Any?): Any? = false
}
