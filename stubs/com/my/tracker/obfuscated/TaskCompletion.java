// Stand-in for myTracker's obfuscated task completion: a request completed with a task.
package com.my.tracker.obfuscated;

import com.google.android.gms.tasks.Task;

public class TaskCompletion {
    public static class Request {
        public Task<?> task;
    }

    public static final class Dispatcher {
        public static void dispatch(Request request, Task<?> task) {
            if (request != null) request.task = task;
        }
    }
}
