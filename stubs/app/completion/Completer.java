// Stand-in for an SDK's completer (renamed package): keeps the value it is completed with.
package app.completion;

public class Completer {
    public Object value;
    public boolean done;

    public void complete(Object value) {
        this.value = value;
        done = true;
    }
}
