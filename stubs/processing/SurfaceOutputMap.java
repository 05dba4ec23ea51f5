// Stand-in for CameraX's map of surface outputs (renamed).
package processing;

import java.util.LinkedHashMap;

public class SurfaceOutputMap extends LinkedHashMap<Object, ProcessingOutput> {
}
