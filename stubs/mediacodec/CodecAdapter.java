// Stand-in for media3's MediaCodecAdapter under a renamed package.
package mediacodec;

public interface CodecAdapter {
}
