// Stands in for ExoPlayer's sample-stream track of a media period (renamed).
package exoperiod;

public class ExoTrackState {
    public final ExoSampleQueue queue = new ExoSampleQueue();
    public boolean loadingFinished;
}
