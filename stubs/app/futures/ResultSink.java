// Stands in for a renamed SDK result sink; a type only.
package app.futures;

public interface ResultSink {
}
