package app.device;

import android.content.Context;

/** The device host API's implementation: device and package queries and the context they read. */
public interface DeviceInfoProvider extends DeviceHostApi, AppInfoProvider {
    Context getContext();

    DeviceInfoData deviceInfo();
}
