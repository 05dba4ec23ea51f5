// Stand-in for Appodeal's service info.
package com.appodeal.ads.modules.common.internal.service;

public class ServiceInfo {
}
