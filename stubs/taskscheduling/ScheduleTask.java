// Stand-in for a PostHog SDK internal (renamed): registers the push token once the token request completes.
package taskscheduling;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import listeners.TokenListener;

public class ScheduleTask implements OnCompleteListener<String> {
    public ScheduleTask(TokenListener listener, String projectId, Object repository, int kind) {
    }

    @Override
    public void onComplete(Task<String> task) {
    }
}
