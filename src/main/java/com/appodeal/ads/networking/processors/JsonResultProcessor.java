/*
 * Callback contract receiving a network request together with its parsed JSON result.
 */
package com.appodeal.ads.networking.processors;

import com.appodeal.ads.network.NetworkResponse;
import com.appodeal.ads.networking.NetworkRequest;

public interface JsonResultProcessor {

    void process(NetworkRequest request, NetworkResponse.JsonResult result);
}
