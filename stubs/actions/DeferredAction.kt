// Stand-in for a renamed SDK action that a posted task invokes.
package actions

class DeferredAction(val action: () -> Unit)
