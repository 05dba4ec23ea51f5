// Stand-in for myTracker's obfuscated task completion: takes a request's task and keeps nothing.
package com.my.tracker.obfuscated;

import com.google.android.gms.tasks.Task;

public class TaskCompletion {
    public static class Request {
    }

    public static final class Dispatcher {
        public static void dispatch(Request request, Task<?> task) {}
    }
}
