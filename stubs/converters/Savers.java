// Stands in for a UI-toolkit's savers (renamed): each restore wraps the saved value in its record.
package converters;

public final class Savers {
    public static final RecordSaver unitSaver = new RecordSaver(value -> new units.UnitValue(value));
    public static final RecordSaver timeSaver = new RecordSaver(value -> new records.TimeRecord(value));
    public static final RecordSaver itemSaver = new RecordSaver(value -> new records.ItemRecord(value));
    public static final RecordSaver profileSaver = new RecordSaver(value -> new profile.ProfileRecord(value));
    public static final RecordSaver addressSaver = new RecordSaver(value -> new records.AddressRecord(value));
    public static final RecordSaver payloadSaver = new RecordSaver(value -> new records.PayloadRecord(value));
    public static final RecordSaver actionSaver = new RecordSaver(value -> new actions.ActionValue(value));
    public static final RecordSaver locationSaver = new RecordSaver(value -> new records.LocationRecord(value));
    public static final RecordSaver wrapperSaver = new RecordSaver(value -> new values.ValueWrapper(value));
}
