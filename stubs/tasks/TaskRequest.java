// Stand-in for tasks.TaskRequest: part of a task library, renamed, with only the members that the project code calls.
package tasks;

public class TaskRequest {
}
