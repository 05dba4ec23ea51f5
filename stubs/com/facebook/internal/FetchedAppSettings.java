// Stand-in for the Facebook SDK's fetched app settings.
package com.facebook.internal;

public class FetchedAppSettings {
}
