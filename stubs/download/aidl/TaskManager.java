// Stand-in for the ad SDK downloader's task manager singleton (not served here): only the members this app calls.
package download.aidl;

import java.util.HashMap;
import java.util.Map;

/** Per-task flags kept in memory; a flagged task is answered with priority 1, others with 0. */
public class TaskManager {
    private static final TaskManager INSTANCE = new TaskManager();
    private final Map<Integer, Boolean> flags = new HashMap<>();

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setTaskFlag(int taskId, boolean flag) {
        flags.put(taskId, flag);
    }

    public synchronized int getTaskPriority(int taskId) {
        return Boolean.TRUE.equals(flags.get(taskId)) ? 1 : 0;
    }
}
