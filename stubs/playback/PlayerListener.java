// Stand-in for media3's Player.Listener under a renamed package.
package playback;

public interface PlayerListener {
    void onMediaMetadataChanged(MediaInfo metadata);

    void onAudioAttributesChanged(AudioAttrs attributes);

    void onCues(text.CueBatch cues);

    void onMetadata(TimedMetadata metadata);
}
