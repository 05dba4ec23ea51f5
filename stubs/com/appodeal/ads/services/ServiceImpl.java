// Stand-in for the ads SDK's service implementation.
package com.appodeal.ads.services;

public final class ServiceImpl {
}
