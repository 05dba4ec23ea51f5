// Stands in for an HTTP client's outgoing content base (renamed).
package app.content;

public abstract class BaseContent {
    public Long getSize() {
        return null;
    }
}
