// Stand-in for media3's RTSP Range header (renamed): "npt=<start>-[<end>]" in seconds.
package rtsp;

public final class RtspRange {
    public static final RtspRange DEFAULT = new RtspRange(0);

    public final long startTimeMs;

    public RtspRange(long startTimeMs) {
        this.startTimeMs = startTimeMs;
    }

    /**
     * Skips the stop time and format check that media3 applies.
     */
    public static RtspRange parse(String header) {
        String value = header.startsWith("npt=") ? header.substring(4) : header;
        String start = value.split("-", 2)[0].trim();
        return new RtspRange(start.equals("now") ? 0 : Math.round(Double.parseDouble(start) * 1000));
    }
}
