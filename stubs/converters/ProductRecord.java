// Stands in for a renamed UI-toolkit saver record (span-style): holds the restored parts.
package converters;

public class ProductRecord {
    public final long leadingValue;
    public final Object leadingUnit;
    public final profile.ProfileRecord profile;
    public final profile.ProfileMeta profileMeta;
    public final profile.ProfileValue profileValue;
    public final Object unused;
    public final String label;
    public final Object trailingUnit;
    public final records.AddressRecord address;
    public final records.PayloadRecord payload;
    public final actions.ActionValue action;
    public final long trailingValue;
    public final records.LocationRecord location;
    public final values.ValueWrapper wrapper;
    public final int defaultsMask;

    public ProductRecord(long leadingValue, Object leadingUnit, profile.ProfileRecord profile, profile.ProfileMeta profileMeta, profile.ProfileValue profileValue, Object unused, String label, Object trailingUnit, records.AddressRecord address, records.PayloadRecord payload, actions.ActionValue action, long trailingValue, records.LocationRecord location, values.ValueWrapper wrapper, int defaultsMask) {
        this.leadingValue = leadingValue;
        this.leadingUnit = leadingUnit;
        this.profile = profile;
        this.profileMeta = profileMeta;
        this.profileValue = profileValue;
        this.unused = unused;
        this.label = label;
        this.trailingUnit = trailingUnit;
        this.address = address;
        this.payload = payload;
        this.action = action;
        this.trailingValue = trailingValue;
        this.location = location;
        this.wrapper = wrapper;
        this.defaultsMask = defaultsMask;
    }
}
