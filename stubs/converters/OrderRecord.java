// Stands in for a renamed UI-toolkit saver record (paragraph-style): holds the restored parts.
package converters;

public class OrderRecord {
    public final Object headerId;
    public final Object metaCode;
    public final Object unitPrice;
    public final records.TimeRecord time;
    public final DetailsAction details;
    public final records.ItemRecord item;
    public final int eventAction;
    public final String deviceName;
    public final records.StateRecord state;

    public OrderRecord(Object headerId, Object metaCode, Object unitPrice, records.TimeRecord time, DetailsAction details, records.ItemRecord item, int eventAction, String deviceName, records.StateRecord state) {
        this.headerId = headerId;
        this.metaCode = metaCode;
        this.unitPrice = unitPrice;
        this.time = time;
        this.details = details;
        this.item = item;
        this.eventAction = eventAction;
        this.deviceName = deviceName;
        this.state = state;
    }
}
