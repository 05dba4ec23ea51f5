// Stand-in for a renamed SDK holder: a filter over a keyed registry, refreshed by a task that app/tasks2/TaskRunner runs.
package app.tasks2;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ContactIdFilterHolder {
    public Object attachedTarget;
    public Registry registry;
    public Set<EntryKey> selectedKeys;

    public void refreshFilters() {
    }

    public static class Registry {
        public final Object lock = new Object();
        public final Map<EntryKey, RegistryEntry> entries = new HashMap<>();

        public void applyEntry(RegistryEntry entry) {
        }
    }
}
