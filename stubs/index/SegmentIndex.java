// Stands in for media3's DashSegmentIndex (renamed).
package index;

public interface SegmentIndex {
    boolean isExplicit();

    long getSegmentCount(long periodDurationUs);

    long getFirstSegmentNum();

    long getTimeUs(long segmentNum);

    long getDurationUs(long segmentNum, long periodDurationUs);

    long getSegmentNum(long timeUs, long periodDurationUs);

    long getFirstAvailableSegmentNum(long periodDurationUs, long nowUnixTimeUs);

    long getAvailableSegmentCount(long periodDurationUs, long nowUnixTimeUs);
}
