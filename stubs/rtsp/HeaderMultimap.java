// Stand-in for the RTSP headers' multimap (renamed): values per canonical header name, in order.
package rtsp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public final class HeaderMultimap {
    public final LinkedHashMap<String, List<String>> map = new LinkedHashMap<>();

    public List<String> get(String name) {
        List<String> values = map.get(name);
        return values == null ? Collections.emptyList() : values;
    }

    void put(String name, String value) {
        map.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }
}
