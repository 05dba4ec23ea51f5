// Stand-in for media3's MediaCodecAdapter.Factory under a renamed package.
package mediacodec;

public interface CodecAdapterFactory {
    CodecAdapter createAdapter(codec.CodecConfig config) throws java.io.IOException;
}
