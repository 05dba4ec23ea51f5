/*
 * Runs QueryArgs on the owner's scope context and acts on the StoreResult it returns. A success
 * emits its value, then a chain of flows built over the owner's store is collected into the same
 * collector. A NoValue result ends the call with nothing emitted, and unknown or failed results
 * throw.
 */
package app.coroutine

import flows.DataStoreRef
import flows.FailedCollector
import flows.StoreFlow
import flows.TransformFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class DataStoreCollectLambda(val owner: StateMachine) {
    suspend fun invoke(collector: FlowCollector<Any?>) {
        // If QueryArgs returns anything other than a StoreResult, the cast on the next line throws
        // a ClassCastException.
        val state = withContext(owner.scope.coroutineContext, QueryArgs(owner, null))
        val result = state as StoreResult
        if (result is SuccessResult) {
            collector.emit(result.value)
        } else if (result is UnknownResult) {
            throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        } else if (result is FailureResult) {
            throw result.exception
        } else if (result is NoValue) {
            return
        }
        // Only a success, or a StoreResult of some other kind, gets this far, and a success has
        // already emitted its value. The initial result goes to OrderRecord, and the store must be
        // a DataStoreRef or the cast fails.
        val ds = owner.dataStore
        val store = ds.store as DataStoreRef
        val transformed = StoreFlow(TransformFlow(StoreFlow(StoreReadBlock(owner, null), store), TransformBlock(2, null), 0), OrderRecord(result, null))
        // In mode 0, WrappedFlow passes each element through MappingCollector mode 0, which
        // unwraps store results before the final StoreFlow stage sees them.
        val wrapped = WrappedFlow(transformed, 0)
        val finalFlow = StoreFlow(wrapped, StoreFinalBlock(owner, null), 0)
        // A FailedCollector throws its stored cause here instead of collecting the chain.
        if (collector is FailedCollector) {
            throw collector.cause
        }
        finalFlow.collect(collector)
    }
}
