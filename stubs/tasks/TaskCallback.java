// Stand-in for tasks.TaskCallback: part of a task library, renamed, with only the members that the project code calls.
package tasks;

public interface TaskCallback {
}
