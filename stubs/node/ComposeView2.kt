// Stands in for Compose UI's Owner (internal, renamed): the view that hosts a composition.
package node

typealias ComposeView2 = android.view.View
