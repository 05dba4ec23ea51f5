// Stand-in for the ads SDK's HTTP client configuration: headers plus the request encoders and response decoders.
package com.appodeal.ads.network.httpclients;

import java.util.List;
import java.util.Map;

public final class HttpClientConfig {
    public final Map<String, List<String>> headers;
    public final List<Object> encoders;
    public final List<Object> decoders;

    public HttpClientConfig(Map<String, List<String>> headers, List<Object> encoders, List<Object> decoders) {
        this.headers = headers;
        this.encoders = encoders;
        this.decoders = decoders;
    }
}
