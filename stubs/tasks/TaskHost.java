// Stand-in for tasks.TaskHost: part of a task library, renamed, with only the members that the project code calls.
package tasks;

public class TaskHost {
    public void submit(TaskRequest request, java.util.concurrent.Executor executor, TaskCallback callback) {}
}
