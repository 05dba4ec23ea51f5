// Stand-in for a renamed SDK device-info collector: the carrier name it refreshes.
package telemetry;

import android.content.Context;
import java.util.concurrent.atomic.AtomicBoolean;

public class DeviceInfoCollector {
    public Context context;
    public String carrierName;
    public final AtomicBoolean refreshing = new AtomicBoolean();
}
