// Stand-in for a renamed failure listener (play-services-tasks' OnFailureListener).
package tasks;

public interface FailureListener {
    void onFailure(Exception e);
}
