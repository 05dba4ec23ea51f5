// Stands in for a renamed SDK result event: holds its value.
package app.events;

public class ResultEvent {
    public final Object value;

    public ResultEvent(Object value) {
        this.value = value;
    }
}
