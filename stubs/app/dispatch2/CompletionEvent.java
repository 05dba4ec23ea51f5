// Stands in for a renamed kotlinx-coroutines completion event; a type only.
package app.dispatch2;

public class CompletionEvent {
}
