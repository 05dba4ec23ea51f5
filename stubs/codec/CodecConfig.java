// Stand-in for media3's MediaCodecAdapter.Configuration under a renamed package: the format it configures.
package codec;

public class CodecConfig {
    public Object format;
}
