// Stand-in for datatransport's TransportScheduleCallback (renamed package).
package transportapi;

public interface ResultCallback {
    void onSchedule(Exception error);
}
