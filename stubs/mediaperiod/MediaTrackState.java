// Stands in for media3's sample-stream track of a media period (renamed).
package mediaperiod;

public class MediaTrackState {
    public final MediaSampleQueue queue = new MediaSampleQueue();
    public boolean loadingFinished;
}
