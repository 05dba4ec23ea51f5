// Stands in for kotlinx-coroutines' BufferOverflow (renamed); a type only.
package app.channels;

public class OverflowStrategy {
}
