// Stand-in for datatransport's persist-and-schedule step (renamed package).
package scheduling;

public class ScheduleTask {
    public final Object scheduler, context, event;

    public ScheduleTask(Object scheduler, Object context, Object event, int kind) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
    }
}
