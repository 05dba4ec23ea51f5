// Stand-in for WorkManager's instance (renamed): its database of work specs and its constraint trackers.
package workmanager;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class WorkManagerHolder {
    public static final class WorkSpecDao {
        public final Map<String, Object> specs = new HashMap<>();

        public Object getWorkSpec(String id) {
            return specs.get(id);
        }
    }

    public static final class Database {
        private final WorkSpecDao dao = new WorkSpecDao();

        public WorkSpecDao workSpecDao() {
            return dao;
        }
    }

    private static WorkManagerHolder instance;
    public final Database database = new Database();
    public final Object trackers = new Object();

    public static synchronized WorkManagerHolder getInstance(Context context) {
        // Any first call creates an empty instance here, with none of the initialization or
        // configuration that WorkManager requires.
        if (instance == null) instance = new WorkManagerHolder();
        return instance;
    }
}
