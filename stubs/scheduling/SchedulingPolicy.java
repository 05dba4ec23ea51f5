// Stand-in for datatransport's scheduler config under a renamed package.
package scheduling;

public class SchedulingPolicy {
}
