// Stand-in for a renamed SDK task host that task that app/tasks2/TaskRunner runs executes.
package taskhost;

public class TaskHost {
    public void execute() {
    }
}
