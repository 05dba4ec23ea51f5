// Stand-in for CameraX's default surface processor (renamed): its surface outputs.
package support;

public class ParsedLogLine {
    public Object outputs;
}
