// Stand-in for com.inmobi.sdk.SdkInitializationListener: part of the InMobi SDK, with only the members that the project code calls.
package com.inmobi.sdk;

public interface SdkInitializationListener {
}
