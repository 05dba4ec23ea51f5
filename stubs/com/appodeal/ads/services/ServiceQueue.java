// Stand-in for the ads SDK's service queue.
package com.appodeal.ads.services;

public final class ServiceQueue {
}
